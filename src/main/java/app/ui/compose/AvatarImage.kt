package app.ui.compose

import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/**
 * A person's avatar from its address (a ward's avatarUrl: app.chat2.StickyHeaderContent), round, loaded by Glide;
 * the compiled-form entry the release build merged into com.bumptech.glide.c_2 (k), also recomposed by
 * app.forms.callbacks.AppController case 2.
 */
object AvatarImage {
    @JvmStatic
    fun render(url: String, modifier: Modifier?, composer: Composer) {
        P.runComposable(composer, 0x2c1a_d203) { Avatar(url, modifier ?: Modifier) }
    }
}

@Composable
private fun Avatar(url: String, modifier: Modifier) {
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = modifier.size(40.dp).clip(CircleShape),
        update = { view -> Glide.with(view).load(url).circleCrop().into(view) },
    )
}
