/*
 * Shows a list of country codes, each row with a flag image, a radio button labelled with the
 * dialing number and a text with the country name. onCreateViewHolder inflates the row layout and
 * looks up its three child views, failing at once if any is absent. It wraps them in a FormBinding
 * and hands that to a CountryCodeViewHolder together with the view model, lifecycle scope and
 * click listener. onBindViewHolder fills the views from the item at that position and starts a
 * coroutine on the holder's scope that follows the view model's selected country.
 */
package app.login.countrycode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.attachments.ActionClickListener
import app.auth.countryselector.CountryCodeSelectorViewModel
import app.binding.FormBinding
import app.staff.KindItemCallback
import app.utils.CarouselClickListener
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class CountryCodeAdapter(val viewModel: CountryCodeSelectorViewModel, val scope: LifecycleCoroutineScope, val selectCountryCode: CarouselClickListener) : ListAdapter<CountryCode, CountryCodeViewHolder>(diffCallback as DiffUtil.ItemCallback<CountryCode>) {
    companion object {
        /**
         * Created once in the companion, so every adapter instance shares the same comparison
         * callback; the constructor casts it to DiffUtil.ItemCallback<CountryCode> for
         * ListAdapter.
         */
        val diffCallback = KindItemCallback(19)
    }

    /**
     * Maps each bound holder to its selection-watching coroutine, so rebinding a recycled holder
     * can find and cancel the collector started for its earlier item.
     */
    private val bindJobs = HashMap<CountryCodeViewHolder, Job>()

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val shapeableImageView = binding.secondaryView as ShapeableImageView
        val rootView = binding.root as ConstraintLayout
        val context = rootView.context
        // flagDrawable is a drawable resource id, resolved against the row's own context.
        shapeableImageView.setImageDrawable(ContextCompat.getDrawable(context, item.flagDrawable))
        val appCompatRadioButton = binding.primaryView as AppCompatRadioButton
        appCompatRadioButton.text = item.countryCodeNumber
        val materialTextView = binding.tertiaryView as MaterialTextView
        materialTextView.text = item.name
        // Keeps the radio button checked only while this row's country is the selected one.
        bindJobs.remove(holder)?.cancel()
        // The old job is removed and cancelled just before this; without that step, a recycled
        // holder would keep an older collector comparing against the earlier item's name, and it
        // could overwrite the checked state.
        bindJobs[holder] = holder.scope.launch {
            // Rows are matched by name only: with "Canada" selected, every row whose name is
            // "Canada" is checked and all others are unchecked.
            holder.viewModel.selectedCountryState.collectLatest { countryCode ->
                val appCompatRadioButton2 = holder.binding.primaryView as AppCompatRadioButton
                val name = item.name
                appCompatRadioButton2.isChecked = name == countryCode.name
            }
        }
        // The listener is given both the holder and this item, so a click acts on the row as bound
        // at that moment.
        rootView.setOnClickListener(ActionClickListener(18, holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout parameters.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.country_code_item, parent, false)
        val rootLayout = inflate as ConstraintLayout
        // Each lookup result is cast to a nullable view type; a missing view throws a
        // NullPointerException naming the resource entry.
        val t = c_2.t(R.id.country_code_check, inflate)
        val appCompatRadioButton = t as AppCompatRadioButton? 
        if (appCompatRadioButton == null) {
            throw NullPointerException("Missing required view with ID: " + rootLayout.getResources().getResourceName(R.id.country_code_check))
        }
        val t2 = c_2.t(R.id.country_code_flag, inflate)
        val shapeableImageView = t2 as ShapeableImageView? 
        if (shapeableImageView == null) {
            throw NullPointerException("Missing required view with ID: " + rootLayout.getResources().getResourceName(R.id.country_code_flag))
        }
        val t3 = c_2.t(R.id.country_code_name, inflate)
        val materialTextView = t3 as MaterialTextView? 
        if (materialTextView != null) {
            // The order here fixes the roles read in onBindViewHolder: primaryView is the radio
            // button, secondaryView the flag image and tertiaryView the name text.
            return CountryCodeViewHolder(FormBinding(rootLayout, appCompatRadioButton, shapeableImageView, materialTextView, 4), viewModel, scope, selectCountryCode)
        }
        throw NullPointerException("Missing required view with ID: " + rootLayout.getResources().getResourceName(R.id.country_code_name))
    }
}
