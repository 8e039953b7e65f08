/*
 * Builds the ordered locator list for a logger. The Compose locator is added first, and only when
 * isClassAvailable reports both named classes. The clickable-view locator is always added last.
 */
package app.analytics.autocapture

object TargetLocatorsFactory : (Logger) -> List<TargetLocator> {

    override fun invoke(logger: Logger): List<TargetLocator> {
        return buildList {
            if (isClassAvailable("androidx.compose.ui.node.Owner")) {
                if (isClassAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator")) {
                    add(ComposeTargetLocator(logger))
                }
            }
            add(ClickableTargetLocator())
        }
    }
}
