/*
 * Groups the tab row's moving indicator and its divider, so callers write TabIndicator(...) and
 * TabIndicator.Divider(...). The indicator turns the selected tab's bounds and a requested width
 * into two animated Dp values, width and horizontal offset, which size and place a bottom-start
 * box. The divider only forwards its arguments to the Material tab row divider.
 */
package app.ui.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** Tab indicator and divider composables */
object TabIndicator {
    val indicatorOffset = 0.dp

    /**
     * Indicator composable, centered under the current tab and animated to its position
     *
     * @param currentTabPosition Current tab position
     * @param tabWidth Indicator width
     * @param modifier Modifier
     * @param content Content
     */
    @Composable
    operator fun invoke(
        currentTabPosition: TabPosition,
        tabWidth: Dp,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit = {}
    ) {
        val currentTabWidth by animateDpAsState(
            targetValue = tabWidth,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
            label = "Current Tab Width"
        )
        // Centers the indicator within the tab: for left 100.dp, right 200.dp and width 40.dp the
        // target is (300 - 40) / 2 = 130.dp, so it spans 130 to 170 around the tab's 150.dp
        // middle. Both animations use the same 250 ms easing, so width and position move together.
        val currentTabOffset by animateDpAsState(
            targetValue = (currentTabPosition.left + currentTabPosition.right - tabWidth) / 2,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
            label = "TabRow Indicator Offset"
        )
        // Filling the width and then wrapping at bottom start anchors the box to the row's left
        // edge, so the animated offset is measured from there.
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.BottomStart)
                    .offset { IntOffset(currentTabOffset.roundToPx(), 0) }
                    .width(currentTabWidth)
        ) {
            content()
        }
    }

    /**
     * Divider composable
     *
     * @param modifier Modifier
     * @param thickness Thickness
     * @param color Color
     */
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = TabRowDefaults.DividerThickness,
        color: Color = MaterialTheme.colors.onSurface
    ) = TabRowDefaults.Divider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
