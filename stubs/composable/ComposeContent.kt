// Stand-in for the minified Compose name composable.ComposeContent: the compiled form of a composable
// content lambda (@Composable () -> Unit), i.e. Function2<Composer, Int, Any?>, which Compose's
// ComposableLambda also is.
package composable

typealias ComposeContent = Function2<androidx.compose.runtime.Composer, Int, Any?>
