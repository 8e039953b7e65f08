package app.chat2

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * Generated-style view binding of filters_dialog_done_button (the filters sheet's done button, added under the
 * sheet by BottomSheetShowListener), written by hand; [variant] is the number the release build's merged binding
 * gave the layout.
 */
class DoneButtonBinding(private val rootView: FrameLayout, val bDone: MaterialButton, val variant: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
