/*
 * Restart callback for a PagesContent call. It keeps that call's arguments and flags, and when the
 * composer invokes it, it calls PagesContent again with them. The value passed in is unboxed but
 * not used.
 */
package app.media.pages;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.auth.countryselector.ApplicationResolver;

public final class PagesScreenUpdater implements Function2 {
    public final int kind;
    public final MediaPagesState state;
    public final Function1 onBack;
    public final Function2 content;
    public final Function0 onRetry;
    public final Function0 onSearch;
    /**
     * Changed flags of the first call, reused on every restart.
     */
    public final int changedBits;

    public PagesScreenUpdater(MediaPagesState state, Function1 onBack, Function2 content,
                       Function0 onRetry, Function0 onSearch, int changedBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.onBack = onBack;
        this.content = content;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // Every kind recomposes the pages content the same way.
        ((Integer) value).intValue();
        // Bit 0 is ORed in before updateChangedFlags. For example, stored flags of 6 become 7
        // first.
        int actual = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ApplicationResolver.PagesContent(state, onBack, content, onRetry, onSearch, (Composer) composer, actual);
        return Unit.INSTANCE;
    }
}
