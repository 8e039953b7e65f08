package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState

/**
 * Content of a Glide subcomposition for an avatar image.
 *
 * While loading or after a failure [content] is shown; once loaded, the image is drawn at [size]
 * with full alpha when [enabled] and the disabled alpha otherwise.
 */
@OptIn(ExperimentalGlideComposeApi::class)
fun avatarImageContent(
    size: Dp,
    content: @Composable () -> Unit,
    enabled: Boolean
): @Composable GlideSubcompositionScope.() -> Unit = {
    when (state) {
        // Loading and Failure both show the fallback content. It stands in until an image arrives
        // and stays if the load fails.
        RequestState.Loading -> content()

        RequestState.Failure -> content()

        is RequestState.Success -> {
            // The label comes from resources so accessibility services can describe the image.
            val avatarLabel = stringResource(R.string.avatar)
            // Size, circle clipping and alpha apply only to the loaded image; the fallback content
            // keeps its own appearance.
            Image(
                painter = painter,
                contentDescription = avatarLabel,
                modifier = Modifier
                    .size(size)
                    .graphicsLayer {
                        // ContentScale.Crop fills the square, so the circular clip leaves no empty
                        // edges.
                        shape = CircleShape
                        clip = true
                    },
                contentScale = ContentScale.Crop,
                alpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled
            )
        }
    }
}
