/*
 * Shows a bottom sheet where the user picks a country code from a list passed in as navigation
 * arguments. onCreate turns those arguments into a CountryCodeSelectorViewModel and a
 * CountryCodeAdapter. onCreateView inflates the layout and checks each required child.
 * onViewCreated then wires the list, search field and cancel button before it starts
 * CountryCodeSelectorObserver. The binding lives only between onCreateView and onDestroyView,
 * while the view model and adapter are made once per fragment instance and reused if the view is
 * recreated.
 */
package com.branelor.auth.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.attachments.MultiFieldTextWatcher
import app.binding.FormBinding
import app.breadcrumb.ClickHandler
import app.utils.CarouselClickListener
import com.branelor.chippewahillsmi.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.login.countrycode.CountryCodeAdapter
import app.auth.countryselector.CountryCodeSelectorFragmentArgs
import app.auth.countryselector.CountryCodeSelectorObserver
import app.auth.countryselector.CountryCodeSelectorViewModel
import app.decoration.SpacingItemDecoration
import app.chat.mapper.MappingFunction
import androidx.navigation.NavArgsLazy

class CountryCodeSelectorFragment : BottomSheetDialogFragment() {
    private val lifecycleCallbacks = MappingFunction(13)
    /**
     * Builds CountryCodeSelectorFragmentArgs from the arguments bundle on the first read of value
     * and keeps the result. If arguments is null at that point, the supplier throws
     * IllegalStateException, so nothing may read it before the fragment has arguments.
     */
    private val viewModelLazy: NavArgsLazy<CountryCodeSelectorFragmentArgs> = NavArgsLazy(
        CountryCodeSelectorFragmentArgs::class,
        { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
    )

    internal lateinit var adapter: CountryCodeAdapter
    internal lateinit var countryList: CountryCodeSelectorViewModel

    private var binding: FormBinding? = null

    /**
     * Runs before onCreateView, so countryList and adapter are ready by the time onViewCreated
     * attaches the adapter. countryList must be set first because the adapter constructor receives
     * it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.countryList = CountryCodeSelectorViewModel(
            this.viewModelLazy.value.selectedCountry,
            this.viewModelLazy.value.countries.toList()
        )
        adapter = CountryCodeAdapter(
            countryList,
            h2.c0_2.j(this),
            CarouselClickListener(12, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the view is not added to container here; it is
        // returned for the fragment to attach.
        val view = layoutInflater.inflate(R.layout.country_code_selector_dialog_fragment, container, false)
        // Required child views are looked up one by one; the first missing one is reported
        val buttonCancel: MaterialButton? = com.bumptech.glide.c_2.t(R.id.cancel_btn, view) as MaterialButton?
        if (buttonCancel != null) {
            val recyclerView: RecyclerView? = com.bumptech.glide.c_2.t(R.id.countries_rv, view) as RecyclerView?
            if (recyclerView != null) {
                // The country_code_selector layout is only checked for presence; it is not kept in
                // the binding.
                val countryCodeSelector: LinearLayout? = com.bumptech.glide.c_2.t(R.id.country_code_selector, view) as LinearLayout?
                if (countryCodeSelector != null) {
                    val textInputLayout: TextInputLayout? = com.bumptech.glide.c_2.t(R.id.search_container, view) as TextInputLayout?
                    if (textInputLayout != null) {
                        val textinputedittext: TextInputEditText? = com.bumptech.glide.c_2.t(R.id.search_et, view) as TextInputEditText?
                        if (textinputedittext != null) {
                            // The root must be a NestedScrollView or this cast throws
                            // ClassCastException. onViewCreated later casts secondaryView to
                            // RecyclerView and tertiaryView to TextInputEditText, in the order the
                            // views are passed here.
                            binding = FormBinding(view as NestedScrollView, buttonCancel, recyclerView, textinputedittext, 5)
                            return view
                        } else {
                            // The throw inside run means this branch never returns. The message
                            // gives the full resource name, for example one ending in
                            // :id/search_et.
                            return view.resources.getResourceName(R.id.search_et).run {
                                throw NullPointerException("Missing required view with ID: ".plus(this))
                            }
                        }
                    } else {
                        return view.resources.getResourceName(R.id.search_container).run {
                                throw NullPointerException("Missing required view with ID: ".plus(this))
                        }
                    }
                } else {
                    return view.resources.getResourceName(R.id.country_code_selector).run {
                        throw NullPointerException("Missing required view with ID: ".plus(this))
                    }
                }
            } else {
                return view.resources.getResourceName(R.id.countries_rv).run {
                    throw NullPointerException("Missing required view with ID: ".plus(this))
                }
            }
        } else {
            return view.resources.getResourceName(R.id.cancel_btn).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here; each binding?.let
        // block in onViewCreated skips its step when it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            (binding.secondaryView as RecyclerView).adapter = adapter
        }
        // Each view creation brings a new RecyclerView, so adding a decoration here does not stack
        // up across recreations.
        binding?.let { binding ->
            (binding.secondaryView as RecyclerView).addItemDecoration(
                SpacingItemDecoration(
                    android.support.v4.media.session.c_2.x(8),
                    1
                )
            )
        }
        binding?.let { binding ->
            (binding.tertiaryView as TextInputEditText).addTextChangedListener(
                MultiFieldTextWatcher(
                    5,
                    this
                )
            )
        }
        binding?.let { binding ->
            binding.primaryView.setOnClickListener(
                ClickHandler(17, this)
            )
        }
        // Runs last, after the adapter, decoration, watcher and click listener are attached. The
        // block that starts CountryCodeSelectorObserver goes to em.z_2.u together with
        // h2.c0_2.j(this), the same call whose result the adapter got in onCreate.
        em.z_2.u(
            h2.c0_2.j(this)
        ) { CountryCodeSelectorObserver(this@CountryCodeSelectorFragment).observe() }
    }
}
