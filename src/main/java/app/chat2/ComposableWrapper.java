/*
 * Deferred composable call: when the composer invokes it, it forwards four stored arguments plus
 * the composer to one of three composable functions chosen by kind. The fields are typed loosely
 * so one class can serve all three call shapes. invoke casts each field back to the type its
 * target expects.
 */
package app.chat2;

import app.chat.model.Language;
import app.compose.LanguagesList;

import app.session2.ComposeHelpers;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final kotlin.Function fourth;
    public final Object second;
    public final Object third;
    /**
     * Change flags captured at creation. invoke sets bit 0 on them before passing them through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * The argument order differs from the field order: fourth is passed third, followed by first,
     * second and third.
     */
    public ComposableWrapper(int changed, int kind, kotlin.Function fourth, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Shortcut for kind 0. State becomes first, onSelect becomes fourth, onBack becomes second and
     * content becomes third, matching the casts in case 0.
     */
    public ComposableWrapper(ClassListState state, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function3 content, int changed) {
        this.kind = 0;
        this.first = state;
        this.fourth = onSelect;
        this.second = onBack;
        this.third = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableWrapper wrapper = this;
        androidx.compose.runtime.Composer setup = (androidx.compose.runtime.Composer) obj;
        // Worked example: changed 0 gives updateChangedFlags(1), and changed 6 gives
        // updateChangedFlags(7), because only bit 0 is added.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(wrapper.changed | 1);
        switch (wrapper.kind) {
            case 0: {
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) wrapper.second;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) wrapper.third;
                com.bumptech.glide.c_2.g((ClassListState) wrapper.first, (kotlin.jvm.functions.Function1) wrapper.fourth, onBack, content, setup, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1 needs first to be a Language, second a LanguagesList and fourth a
            // one-argument callback. A field of any other type throws ClassCastException here.
            case 1: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) wrapper.fourth;
                i0.l alignment = (i0.l) wrapper.third;
                ComposeHelpers.renderLanguageSelector((Language) wrapper.first, (LanguagesList) wrapper.second, callback, alignment, setup, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, including negative values, takes this branch. first,
            // second and both function fields are cast to the types this call needs.
            default: {
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) wrapper.fourth;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) wrapper.third;
                Gi.u0_2.c((i0.o_2) wrapper.first, (kotlin.jvm.functions.Function0) wrapper.second, function0, function02, setup, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
