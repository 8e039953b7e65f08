package Cl

import app.coroutines.Success

/**
 * The app's int-keyed lambda group under its minified name. Id 17 is the initializer of
 * [app.coroutines.LazyHolder.lazyValue]: the data a [Success] carries, null for any other outcome.
 */
class w_2(private val id: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        17 -> (target as? Success)?.result
        else -> throw IllegalArgumentException("w_2: no lambda with id $id")
    }
}
