package app.chat2;

import androidx.compose.ui.platform.ComposeView;

import com.branelor.chat.ui.ParticipantClassSelectorFragment;

public final class ParticipantClassSelectorContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ParticipantClassSelectorFragment fragment;
    public final ComposeView view;
    public ParticipantClassSelectorContent(ParticipantClassSelectorFragment fragment, ComposeView view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    ParticipantClassSelectorFragment fragment = this.fragment;
                    String uiSource = ((ParticipantClassSelectorState) fragment.viewModel.getValue()).uiSource;
                    String subtitle = ((ParticipantClassSelectorState) fragment.viewModel.getValue()).subtitle;
                    composer.T(-2031207220);
                    ComposeView view = this.view;
                    boolean viewChanged = composer.h(view);
                    Object backAction = composer.J();
                    W.T_2 empty = W.l.a;
                    if (viewChanged || backAction == empty) {
                        backAction = new NavControllerAction(view, 0);
                        composer.d0(backAction);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backAction;
                    composer.q(false);
                    composer.T(-2031202830);
                    boolean viewChangedAgain = composer.h(view);
                    Object selectAction = composer.J();
                    if (viewChangedAgain || selectAction == empty) {
                        selectAction = new ComposeViewCallback(0, view);
                        composer.d0(selectAction);
                    }
                    kotlin.jvm.functions.Function3 onSelect = (kotlin.jvm.functions.Function3) selectAction;
                    composer.q(false);
                    com.bumptech.glide.c_2.h(uiSource, subtitle, null, onBack, onSelect, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                W.p_2 composer = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    ComposeView view = this.view;
                    t5.d_2.a(e0.c_2.b(2063177047, new ParticipantClassSelectorContent(fragment, view, 0), composer), composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
