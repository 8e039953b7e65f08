/*
 * Keeps the arguments of a PageTabs call so the composer can run it again. invoke ignores the
 * changed value it receives and calls PageTabs with the stored list, index, handler and flags.
 */
package app.media.pages;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.auth.countryselector.ApplicationResolver;

/**
 * Recomposes the page tabs for the given pages and selected index.
 */
public final class PagesSectionContent implements Function2 {
    public final List model;
    public final int page;
    public final Function1 onEvent;
    public final int changedBits;

    public PagesSectionContent(List initial, int page, Function1 onEvent, int changed) {
        this.model = initial;
        this.page = page;
        this.onEvent = onEvent;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags. For example, stored flags
        // of 0 become 1, and 4 becomes 5.
        int actual = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ApplicationResolver.PageTabs(model, page, onEvent, composer2, actual);
        return Unit.INSTANCE;
    }
}
