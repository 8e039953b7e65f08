// Stands in for androidx.core's ContentInfoCompat Api31 helpers under the short name the merged class
// app.bridge.ContentWrapper uses; each hands on to the platform's android.view.ContentInfo.Builder.
package Bh

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object i_2 {
    @JvmStatic
    fun f(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun w(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun x(builder: ContentInfo.Builder, linkUri: Uri?) {
        builder.setLinkUri(linkUri)
    }

    @JvmStatic
    fun y(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
