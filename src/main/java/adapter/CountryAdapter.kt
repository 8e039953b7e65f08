package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.settings.CountryInfo
import app.settings.CountryViewHolder
import com.branelor.chippewahillsmi.R

/**
 * The country picker of the SMS sign-up: each row shows a country's flag and its code ([CountryInfo]); the
 * closed picker shows the chosen one with a dropdown arrow, and the open list marks [selectedPosition].
 */
class CountryAdapter(
    private val context: Context,
    private val countries: List<CountryInfo>,
) : BaseAdapter() {

    /** The row chosen last (CountryCodeSelectionListener keeps it). */
    var selectedPosition: Int = countries.lastIndex

    override fun getCount(): Int = countries.size

    override fun getItem(position: Int): CountryInfo = countries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bind(position, convertView, parent, dropdown = false)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bind(position, convertView, parent, dropdown = true)

    private fun bind(position: Int, convertView: View?, parent: ViewGroup?, dropdown: Boolean): View {
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.country_spinner_item, parent, false)
        val holder = CountryViewHolder(view)
        val country = countries[position]
        holder.countryText.text = country.countryCode
        holder.flagImage.setImageResource(country.countryFlag)
        holder.dropdownIcon.visibility = if (dropdown) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.ivChecked)?.visibility =
            if (dropdown && position == selectedPosition) View.VISIBLE else View.GONE
        return view
    }
}
