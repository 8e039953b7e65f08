// Stand-in for the minified Compose Material name P.s2_2 (androidx.compose.material.TypographyKt): field b is
// LocalTypography, which Kotlin callers can't name (internal in Kotlin); hands on to the real
// TypographyKt.getLocalTypography().
package P;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class s2_2 {
    private s2_2() {
    }

    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    /** The same local, under the names app.compose's decompiled texts read it by (TypographyProvider.local / LocalTypography). */
    public static final ProvidableCompositionLocal<Typography> local = b;
    public static final ProvidableCompositionLocal<Typography> LocalTypography = b;
}
