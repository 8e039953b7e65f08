/*
 * Compose content for the participant class selector. A kind 0 instance reads the fragment's
 * arguments and renders the selector with a back action and a select action. Any other kind wraps
 * the screen in AppTheme and builds a kind 0 instance as its body. The two actions are remembered
 * in separate groups, so they are rebuilt only when the ComposeView instance changes and otherwise
 * stay the same objects across recompositions.
 */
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ParticipantClassSelectorFragment fragment = this.fragment;
                    // Both values come from fragment.viewModel.getValue(). It must hold a
                    // ParticipantClassSelectorFragmentArgs, or the cast throws ClassCastException.
                    String uiSource = ((ParticipantClassSelectorFragmentArgs) fragment.viewModel.getValue()).getUiSource();
                    String subtitle = ((ParticipantClassSelectorFragmentArgs) fragment.viewModel.getValue()).getClassId();
                    // These fixed group keys tell the composer where each remembered value is
                    // stored. The two keys differ, so the back and select actions are kept apart.
                    composer.startReplaceGroup(-2031207220);
                    ComposeView view = this.view;
                    boolean viewChanged = composer.changedInstance(view);
                    Object backAction = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new NavControllerAction is built on first composition, when
                    // rememberedValue returns the empty marker, or when the view instance has
                    // changed. Otherwise the stored action is reused.
                    if (viewChanged || backAction == empty) {
                        backAction = new NavControllerAction(view, 0);
                        composer.updateRememberedValue(backAction);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backAction;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2031202830);
                    boolean viewChangedAgain = composer.changedInstance(view);
                    Object selectAction = composer.rememberedValue();
                    if (viewChangedAgain || selectAction == empty) {
                        selectAction = new ComposeViewCallback(0, view);
                        composer.updateRememberedValue(selectAction);
                    }
                    kotlin.jvm.functions.Function3 onSelect = (kotlin.jvm.functions.Function3) selectAction;
                    composer.endReplaceGroup();
                    com.bumptech.glide.c_2.h(uiSource, subtitle, null, onBack, onSelect, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeView view = this.view;
                    // rememberComposableLambda keeps one lambda for this key and updates it with
                    // the freshly built kind 0 instance. That way the inner content always uses
                    // the current fragment and view.
                    app.theme.AppThemeKt.AppTheme((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2063177047, true, new ParticipantClassSelectorContent(fragment, view, 0), composer, 54), composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
