package app.chat2

import androidx.compose.runtime.internal.composableLambdaInstance as composeLambdaInstance

/**
 * Compose's composableLambdaInstance (ChatListLambda's lazy lists, as the compiled code calls it) typed as the
 * content the lazy list asks for (an item's, a sticky header's): [block] is the compiled content class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> lazyItemContent(key: Int, tracked: Boolean, block: Any): T =
    composeLambdaInstance(key, tracked, block) as T
