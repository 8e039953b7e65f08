// Stand-in for the minified Compose name androidx.compose.foundation.c_2 (ClickableKt): member c is
// Modifier.clickable(enabled, onClickLabel, role, onClick) in its compiled $default form (Role boxed, taken as Any? so the
// JVM name stays c; R8 dropped the marker). Hands on to the real Modifier.clickable.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object c_2 {
    @JvmStatic fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(
            enabled = if (default and 1 == 0) enabled else true,
            onClickLabel = if (default and 2 == 0) onClickLabel else null,
            role = if (default and 4 == 0) role as Role? else null,
            onClick = onClick
        )

    /** The same with no role argument (the role defaulted), as app.compose.LanguageSettingsContent calls it; any Function0 as the click. */
    @JvmStatic fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: kotlin.jvm.functions.Function0<*>, default: Int): Modifier =
        c(modifier, enabled, onClickLabel, null, { onClick.invoke() }, default or 4)
}
