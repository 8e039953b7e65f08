package Cl

import app.coroutines.Success

/**
 * The app's int-keyed lambda group under its minified name. Id 5 is the athletics toolbar's subtitle click; id 17 is the initializer of
 * [app.coroutines.LazyHolder.lazyValue]: the data a [Success] carries, null for any other outcome.
 */
class w_2(private val id: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // the athletics toolbar's subtitle (the school) clicked: the main view model opens the school picker
        5 -> (target as com.branelor.media.athletics.ui.AthleticsFragment).filtersViewModel.setSource(app.ui.NewsSection.TOP_HEADER)
        17 -> (target as? Success)?.result
        else -> throw IllegalArgumentException("w_2: no lambda with id $id")
    }
}
