package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A ward's (a guardian's child's) avatar: the picture at [avatarUrl], loaded by Glide, in a circle; [initials] show
 * while there is none (app.chat2.StickyHeaderContent heads each ward's classes in the participant selector with it).
 */
@Composable
fun WardAvatar(avatarUrl: String, modifier: Modifier?, initials: String = "") {
    val context = LocalContext.current
    val picture by produceState<ImageBitmap?>(null, avatarUrl) {
        if (avatarUrl.isNotEmpty()) {
            value = withContext(Dispatchers.IO) {
                runCatching { Glide.with(context).asBitmap().load(avatarUrl).submit().get().asImageBitmap() }.getOrNull()
            }
        }
    }
    Box(
        (modifier ?: Modifier).size(40.dp).clip(CircleShape).background(MaterialTheme.colors.primary.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center,
    ) {
        val shown = picture
        if (shown != null) {
            Image(shown, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else if (initials.isNotEmpty()) {
            Text(initials, color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)
        }
    }
}

/** A ward's header row: the avatar (the initials while no picture) and the first name. */
@Composable
fun WardHeader(firstName: String?, initials: String, avatarUrl: String, modifier: Modifier?) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().background(MaterialTheme.colors.surface).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WardAvatar(avatarUrl, null, initials)
        Spacer(Modifier.width(12.dp))
        Text(firstName.orEmpty(), style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
    }
}
