/*
 * Toggles a multi-select question's option list between VISIBLE and GONE. Mode 0, used for taps on
 * the field, first clears the text input layout's error; any other mode only toggles.
 */
package app.survey.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

class ToggleOptionsClickListener(val mode: Int, val holder: QuestionViewHolder2) : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode){
            0 -> {
                holder.binding.thirdView.let { textInputLayout -> textInputLayout as TextInputLayout }.error = null
                holder.binding.fourthView.let { recyclerView -> recyclerView as RecyclerView }.visibility =  if(holder.binding.fourthView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            else -> holder.binding.fourthView.let { recyclerView -> recyclerView as RecyclerView }.visibility =  if(holder.binding.fourthView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
