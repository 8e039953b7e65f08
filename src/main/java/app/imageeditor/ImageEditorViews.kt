package app.imageeditor

import android.view.View
import android.widget.TextView
import app.binding.views.ScreenBinding
import com.google.android.material.button.MaterialButton

// The image editor's views in its ScreenBinding (variant 8, layout activity_image_editor), under the names the
// editor's handlers use: the fields hold them in the order of the generated binding's constructor.
val ScreenBinding.btnCancelCrop: MaterialButton get() = firstView as MaterialButton
val ScreenBinding.btnDoneCrop: MaterialButton get() = secondView as MaterialButton
val ScreenBinding.btnDoneImages: MaterialButton get() = titleView as MaterialButton
val ScreenBinding.tilAltText: View get() = thirdView
val ScreenBinding.tvImageDesc: TextView get() = footerView as TextView
