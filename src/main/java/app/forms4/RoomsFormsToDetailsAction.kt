/*
 * Navigation action that carries one FormItemUI to the form details destination. The arguments
 * bundle stores it under the key "form".
 */
package app.forms4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import java.io.Serializable

/**
 * A class implementing the [NavDirections] interface.
 */
data class RoomsFormsToDetailsAction(
  val `form`: FormItemUI
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_roomsFormsFragment_to_roomsFormDetailsFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check tests the FormItemUI class, not the instance, so every form takes the same
      // branch. Parcelable wins if both interfaces apply, and with neither, reading arguments
      // throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(FormItemUI::class.java)) {
        result.putParcelable("form", this.`form` as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FormItemUI::class.java)) {
        result.putSerializable("form", this.`form` as Serializable)
      } else {
        throw UnsupportedOperationException(FormItemUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionRoomsFormsFragmentToRoomsFormDetailsFragment(form=" + this.`form` + ")"
}
