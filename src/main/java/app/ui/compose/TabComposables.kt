/*
 * Builds a scrollable tab row from a list of titles. TabsWithData turns each title into a
 * SwitchRow tab and hands them to TabRow, which forwards everything to Material's
 * ScrollableTabRow. The caller holds the selection: a click only reports the tab's index through
 * onTabClick. The row changes once the caller passes a new selectedTabIndex. The default
 * indicators draw nothing when that index is not below the number of tab positions.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is the default maxHeight of SwitchRow, in dp.
 */
const val TabHeight = 48f

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = TabRowDefaults.primaryContainerColor,
    contentColor: Color = TabRowDefaults.primaryContentColor,
    edgePadding: Dp = TabRowEdgePadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable { tabPositions ->
        if (selectedTabIndex < tabPositions.size) {
            // The check above means an index at or past the end draws no indicator instead of
            // indexing out of range.
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
            )
        }
    },
    divider: @Composable () -> Unit = @Composable { HorizontalDivider() },
    tabs: @Composable () -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider,
        tabs = tabs
    )
}

@Composable
fun TabsWithData(
    tabsData: List<String>,
    selectedTabIndex: Int,
    onTabClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    tabHeight: Dp = DefaultTabHeight,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable { tabPositions ->
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
            )
        }
    },
    tabContent: @Composable (String) -> Unit
) {
    val localDensity = LocalDensity.current
    // One state entry per tab, created once when first composed.
    val primaryBarState = remember {
        // remember has no key, so this list keeps the size tabsData had at first composition, even
        // if titles are later added or removed.
        mutableStateListOf<TabState>().apply {
            repeat(tabsData.size) {
                add(TabState(0))
            }
        }
    }
    val tabs = @Composable {
        // Tabs are emitted in list order, so a title's index is both its position and the value
        // passed to onTabClick. checked is true only for the tab whose index equals
        // selectedTabIndex.
        tabsData.forEachIndexed { index, title ->
            SwitchRow(
                checked = index == selectedTabIndex,
                onCheckedChange = {
                    onTabClick(index)
                },
                tabHeight = tabHeight,
            ) {
                tabContent(title)
            }
        }
    }
    // Only selectedTabIndex, modifier, indicator and tabs are passed, so colours, edge padding and
    // divider fall back to TabRow's defaults.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        indicator = { tabPositions ->
            indicator(tabPositions)
        },
        tabs = tabs
    )
}

@Composable
fun SwitchRow(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tabHeight: Dp = DefaultTabHeight,
    maxHeight: Dp = TabHeight.dp,
    selectedContentColor: Color = SelectedTabColor,
    unselectedContentColor: Color = UnselectedTabColor,
    content: @Composable () -> Unit,
) {
    // heightIn caps the whole tab at maxHeight, 48 dp by default, while the inner Box asks for
    // tabHeight. A tabHeight larger than that cap is limited by it.
    Tab(
        selected = checked,
        onClick = onCheckedChange,
        modifier = modifier.heightIn(max = maxHeight),
        enabled = enabled,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.height(tabHeight)
        ) {
            content()
        }
    }
}
