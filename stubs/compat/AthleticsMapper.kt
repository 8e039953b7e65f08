// Stands in for Compose's PlatformTypefacesApi28 (androidx.compose.ui.text.font, internal), the typeface factory
// TaggedAdapter (kind 19) picks from Android 9 on (app.mapping.MimeTypeParser is the older one), under the name the
// release build's merged class is read by here: the typeface of a weight and style, of a generic family or the
// default one, made with Typeface.create(family, weight, italic).
package compat

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import app.font.TypefaceFactory

class AthleticsMapper(@Suppress("UNUSED_PARAMETER") variant: Int) : TypefaceFactory {

    override fun getTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface? = create(null, fontWeight, fontStyle)

    override fun createSansSerifTypeface(fontFamilyKind: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface? =
        create(fontFamilyKind.name, fontWeight, fontStyle)

    // fontStyle is Compose's FontStyle value: 0 normal, 1 italic
    private fun create(family: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
        if (fontStyle == 0 && fontWeight == FontWeight.Normal && family.isNullOrEmpty()) return Typeface.DEFAULT
        val familyTypeface = if (family.isNullOrEmpty()) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
        return Typeface.create(familyTypeface, fontWeight.weight, fontStyle == 1)
    }
}
