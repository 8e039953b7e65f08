package app.intents

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import app.imageeditor.ImageEdit

/** The images the image editor hands back (its edits under "images"), as their content Uris. */
fun getImagesExtra(intent: Intent): ArrayList<Uri>? =
    IntentCompat.getParcelableArrayListExtra(intent, "images", ImageEdit::class.java)
        ?.mapTo(ArrayList()) { it.uri }
