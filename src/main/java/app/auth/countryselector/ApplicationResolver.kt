package app.auth.countryselector

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import app.media.pages.MediaPagesState
import app.media.pages.MediaPagesViewModel
import app.media.pages.PagesEvent
import app.pages.model.PageItem
import dagger.hilt.android.internal.Contexts

/** The application of a context, as Hilt resolves it (AuthModule.provideApplication). */
object ApplicationResolver {

    @JvmStatic
    fun resolveApplication(context: Context): Application = Contexts.getApplication(context)

    fun applicationOf(context: Context): Application = resolveApplication(context) // as ProviderFactory 70 calls it

    // The pages screen's composables (app/media/pages/PagesComposables.kt), as the pages fragment's compiled lambdas call them.
    @JvmStatic @Composable
    fun PagesScreen(onRefresh: () -> Unit, onChooseSchool: () -> Unit, viewModel: MediaPagesViewModel?, onOpenWebPage: (String, String) -> Unit) =
        app.media.pages.PagesScreen(onRefresh, onChooseSchool, viewModel, onOpenWebPage)

    @JvmStatic @Composable
    fun PagesContent(state: MediaPagesState, onEvent: (PagesEvent) -> Unit, onOpenWebPage: (String, String) -> Unit, onRefresh: () -> Unit, onChooseSchool: () -> Unit) =
        app.media.pages.PagesContent(state, onEvent, onOpenWebPage, onRefresh, onChooseSchool)

    @JvmStatic @Composable
    fun PageTabs(pages: List<PageItem>, selectedIndex: Int, onEvent: (PagesEvent) -> Unit) = app.media.pages.PageTabs(pages, selectedIndex, onEvent)
}
