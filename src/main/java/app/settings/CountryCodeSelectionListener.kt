/*
 * Reacts to a pick in the country spinner. It gives the picked row's view the spinner background
 * and shows its dropdown icon, then records the position in the adapter state. It enables or
 * disables the country code field by the picked id and shows the picked country's code as that
 * field's prefix text.
 */
package app.settings

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.SMSNotificationFragment
import adapter.CountryAdapter as CountryPickerState

class CountryCodeSelectionListener(
    val fragment: SMSNotificationFragment,
    val state: CountryPickerState,
    val binding: SmsNotificationBinding,
    val countries: List<*>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (view != null) {
            view.setBackground(fragment.getContext()?.getDrawable(R.drawable.spinner_background))
        }
        val view = view?.findViewById<ImageView>(R.id.ivDropdownIcon)
        if (view != null) {
            view.visibility = View.VISIBLE
        }
        state.selectedPosition = position
        // Every entry but the last one enables the input
        binding.countryCodeLayout.isEnabled = id.toInt() < countries.indices.last
        var countryCodeLayout = binding.countryCodeLayout
        // The prefix comes from the spinner's selected item, not from position, and the cast fails
        // if that item is not a CountryInfo.
        countryCodeLayout.setPrefixText((binding.countrySpinner.selectedItem as CountryInfo).countryCode)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
