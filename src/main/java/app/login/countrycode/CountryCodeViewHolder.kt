/*
 * Holds one country-code row: the FormBinding, whose root is cast to ConstraintLayout for the item
 * view, plus the view model, scope and click listener that the adapter passes through for binding.
 */
package app.login.countrycode

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.auth.countryselector.CountryCodeSelectorViewModel
import app.binding.FormBinding
import app.utils.CarouselClickListener

class CountryCodeViewHolder(val binding: FormBinding, val viewModel: CountryCodeSelectorViewModel, val scope: LifecycleCoroutineScope, val selectCountryCode: CarouselClickListener) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
