package app.media.pages

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pages.model.PageItem
import com.branelor.chippewahillsmi.R
import webbrowser.BrowserUi

/**
 * The pages screen of the media product: the pages of the current pages section, from [viewModel] (the
 * composition's [MediaPagesViewModel] when null). [onRefresh] asks the app to reload (pull to refresh),
 * [onChooseSchool] opens the school picker, [onOpenWebPage] opens an address (and its title) in the in-app browser.
 */
@Composable
fun PagesScreen(
    onRefresh: () -> Unit,
    onChooseSchool: () -> Unit,
    viewModel: MediaPagesViewModel?,
    onOpenWebPage: (String, String) -> Unit
) {
    val pagesViewModel = viewModel ?: viewModel<MediaPagesViewModel>()
    val state by pagesViewModel.states().collectAsState()
    PagesContent(state, pagesViewModel::dispatch, onOpenWebPage, onRefresh, onChooseSchool)
}

/**
 * What the pages screen shows for [state]: the school's "choose school" bar, then the tabs of the section's
 * pages above the selected one, the single linked page, or the "no pages available" text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PagesContent(
    state: MediaPagesState,
    onEvent: (PagesEvent) -> Unit,
    onOpenWebPage: (String, String) -> Unit,
    onRefresh: () -> Unit,
    onChooseSchool: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = onChooseSchool, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text(state.schoolName.ifEmpty { stringResource(R.string.choose_school) })
        }
        PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            when (val pagesState = state.pagesState) {
                is PagesAvailable -> Column(modifier = Modifier.fillMaxSize()) {
                    val selected = pagesState.currentSelectedLinkIndex.coerceIn(0, pagesState.pages.lastIndex)
                    if (pagesState.pages.size > 1) PageTabs(pagesState.pages, selected, onEvent)
                    PageOrDocument(pagesState.pages[selected], onOpenWebPage)
                }
                is SingleLinkPage -> PageOrDocument(PageItem(pagesState.title, pagesState.url), onOpenWebPage)
                // the "no pages available" text, centred (as PagesScreenLambda's kind 1 draws it)
                else -> Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.no_pages_available))
                }
            }
        }
    }
}

/** The file types of the documents the in-app browser previews (WebBrowserViewModel's formats). */
private val documentTypes = listOf(".pdf", ".xls", ".xlsx", ".csv", ".doc", ".docx", ".ppt", ".pptx")

/** A web page (http or https) is shown in place; any other address or a document's file opens in the in-app browser. */
@Composable
private fun PageOrDocument(page: PageItem, onOpenWebPage: (String, String) -> Unit) {
    if ((page.url.startsWith("http://") || page.url.startsWith("https://")) && documentTypes.none { page.url.substringBefore('?').endsWith(it, true) }) {
        PageContent(isSystemInDarkTheme(), page)
    } else {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            TextButton(onClick = { onOpenWebPage(page.url, page.title) }) { Text(page.title) }
        }
    }
}

/** The tabs of the section's [pages], [selectedIndex] selected; a tab picked is sent as [OnPageSelected]. */
@Composable
fun PageTabs(pages: List<PageItem>, selectedIndex: Int, onEvent: (PagesEvent) -> Unit) {
    ScrollableTabRow(selectedTabIndex = selectedIndex) {
        pages.forEachIndexed { index, page ->
            Tab(selected = index == selectedIndex, onClick = { onEvent(OnPageSelected(index)) }, text = { Text(page.title) })
        }
    }
}
