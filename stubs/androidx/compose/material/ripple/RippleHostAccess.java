// Stands in for material-ripple's AndroidRippleIndicationInstance's step that asks its RippleContainer for the
// host view of an instance (RippleContainer.getRippleHostView, which Kotlin callers outside the library can't
// reach), for the stand-in ripple state in stubs/ripple/Ripple.kt.
package androidx.compose.material.ripple;

import android.view.View;
import android.view.ViewGroup;

public final class RippleHostAccess {
    private RippleHostAccess() {
    }

    /** The host view [container] (a RippleContainer) gives the ripple instance [key] (a RippleHostKey). */
    public static View hostView(ViewGroup container, Object key) {
        return ((RippleContainer) container).getRippleHostView((RippleHostKey) key);
    }
}
