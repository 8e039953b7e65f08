package app.chat2;

import app.chat.model.Language;
import app.compose.LanguagesList;

import app.session2.ComposeHelpers;

public final class ComposableWrapper implements Ql.n_2 {
    public final int kind;
    public final Object first;
    public final Bl.c_2 fourth;
    public final Object second;
    public final Object third;
    public final int changed;

    public ComposableWrapper(int changed, int kind, Bl.c_2 fourth, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    public ComposableWrapper(ClassListState state, Ql.k_2 onSelect, Ql.a_2 onBack, Ql.o_2 content, int changed) {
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
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(wrapper.changed | 1);
        switch (wrapper.kind) {
            case 0: {
                Ql.a_2 onBack = (Ql.a_2) wrapper.second;
                Ql.o_2 content = (Ql.o_2) wrapper.third;
                com.bumptech.glide.c_2.g((ClassListState) wrapper.first, (Ql.k_2) wrapper.fourth, onBack, content, setup, updatedChanged);
                return Bl.p_2.a;
            }
            case 1: {
                Ql.k_2 callback = (Ql.k_2) wrapper.fourth;
                i0.l alignment = (i0.l) wrapper.third;
                ComposeHelpers.renderLanguageSelector((Language) wrapper.first, (LanguagesList) wrapper.second, callback, alignment, setup, updatedChanged);
                return Bl.p_2.a;
            }
            default: {
                Ql.a_2 function0 = (Ql.a_2) wrapper.fourth;
                Ql.a_2 function02 = (Ql.a_2) wrapper.third;
                Gi.u0_2.c((i0.o_2) wrapper.first, (Ql.a_2) wrapper.second, function0, function02, setup, updatedChanged);
                return Bl.p_2.a;
            }
        }
    }
}
