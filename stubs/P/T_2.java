// Stand-in for the minified Compose Material name P.T_2 (androidx.compose.material.ColorsKt): field a is LocalColors,
// which Kotlin callers can't name (internal in Kotlin); hands on to the real ColorsKt.getLocalColors().
package P;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class T_2 {
    private T_2() {
    }

    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();
}
