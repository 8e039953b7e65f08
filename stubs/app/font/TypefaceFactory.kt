// Stands in for Compose's PlatformTypefaces (androidx.compose.ui.text.font, internal) as R8 left it on the merged
// class app.mapping.MimeTypeParser (its PlatformTypefacesApi case): the default typeface of a weight and style,
// and the typeface of a generic family. The real interface takes FontStyle as a value class and has a third
// member, so the merged class can't implement it member for member.
package app.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

interface TypefaceFactory {
    fun getTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface?

    fun createSansSerifTypeface(fontFamilyKind: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface?
}
