// Stand-in for androidx.core.widget.CompoundButtonCompat under its minified name (M1.n_2), as the forms v2 option
// holders call it: f(button, tint) is setButtonTintList; hands on to CompoundButtonCompat.
package M1

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat

object n_2 {
    @JvmStatic
    fun f(button: CompoundButton, tint: ColorStateList?) = CompoundButtonCompat.setButtonTintList(button, tint)
}
