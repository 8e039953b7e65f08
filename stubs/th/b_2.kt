// Stand-in for th.b_2, Material's MaterialAlertDialogBuilder (com.google.android.material.dialog) under the short
// name the release build gave it, as the image editor's delete question (ImageEditorMenuHandler) calls it:
// d(title) is setTitle, a.f the message (AlertController.AlertParams.mMessage), b(listener) the negative
// (cancel) button, c(listener) the positive (delete) button and a() show(). The button texts the release build
// passed with the listeners are the framework's Cancel and the app's delete text. Hands on to the real builder.
package th

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class b_2(private val context: Context) {

    /** The dialog's parameters the caller sets directly (AlertController.AlertParams): f is the message. */
    class Params {
        @JvmField
        var f: CharSequence? = null
    }

    @JvmField
    val a = Params()

    private val builder = MaterialAlertDialogBuilder(context)

    /** setTitle */
    fun d(title: CharSequence?): b_2 {
        builder.setTitle(title)
        return this
    }

    /** setNegativeButton(cancel, listener) */
    fun b(listener: DialogInterface.OnClickListener?): b_2 {
        builder.setNegativeButton(android.R.string.cancel, listener)
        return this
    }

    /** setPositiveButton(delete, listener) */
    fun c(listener: DialogInterface.OnClickListener?): b_2 {
        builder.setPositiveButton(com.branelor.chippewahillsmi.R.string.image_editor_delete, listener)
        return this
    }

    /** show() */
    fun a(): AlertDialog {
        builder.setMessage(a.f)
        return builder.show()
    }
}
