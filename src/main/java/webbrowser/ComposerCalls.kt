package webbrowser

import androidx.compose.runtime.Composer

/** Composer.getSkipping() in the call form the browser's compiled lambdas use (BrowserUiLambda, BrowserButtonLambda). */
internal fun Composer.isSkipping(): Boolean = skipping

/** The end of a replace group started with startReplaceGroup, as those lambdas call it (the flag is the release build's). */
internal fun Composer.endGroup(@Suppress("UNUSED_PARAMETER") flag: Boolean) = endReplaceGroup()
