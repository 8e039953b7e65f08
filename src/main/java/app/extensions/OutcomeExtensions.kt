package app.extensions

import app.coroutines.LazyHolder
import app.coroutines.Success

/** The data of a [Success] outcome as the type the caller expects, null for any other outcome. */
@Suppress("UNCHECKED_CAST")
fun <T> LazyHolder?.dataOrNull(): T? = (this as? Success)?.result as T?
