// Stand-ins for Glide's Compose integration (com.bumptech.glide:compose, not served): the opt-in marker, the
// request's state and the scope a GlideSubcomposition's content runs in, as app.ui.compose.avatarImageContent uses them.
package com.bumptech.glide.integration.compose

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.load.DataSource

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGlideComposeApi

/** Where a Glide request stands: loading, failed, or loaded from [Success.dataSource]. */
sealed class RequestState {
    object Loading : RequestState()
    object Failure : RequestState()
    data class Success(val dataSource: DataSource) : RequestState()
}

/** What a GlideSubcomposition's content sees: the request's [state] and the [painter] drawing its result. */
@ExperimentalGlideComposeApi
interface GlideSubcompositionScope {
    val state: RequestState
    val painter: Painter
}
