/*
 * One composable callback that, by a tag fixed in each constructor, draws one of three screens:
 * Screen.content for tag 0, ClassesMenuContent.content for tag 1 and ComposeFunctions.showScreen
 * for tag 2. Each constructor stores its arguments in the same generic fields, and invoke casts
 * them back to the types its tag expects, so a constructor and its branch must keep the same field
 * mapping. The stored changed flags are adjusted and passed on with the composer.
 */
package app.compose;

import kotlin.Function;
import kotlin.Unit;
import Gi.ClassesMenuContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.auth.countryselector.TranslationsOnboardingState;
import app.pririlor.ClassesViewModel;
import i0.AppController;
import si.Screen;
import ym.ComposeFunctions;

public final class SwitchedComposable implements Function2 {
    /**
     * Fixed by the constructor used, at 0, 1 or 2; invoke treats any value other than 1 or 2 as
     * the onboarding screen.
     */
    public final int index;
    public final Object target;
    public final Function0 firstAction;
    /**
     * Declared as Function because it holds a Function0 for tag 1 and a Function1 for tags 0 and
     * 2.
     */
    public final Function function;
    public final Function0 secondAction;
    /**
     * Holds a ClassesViewModel for tag 1, a Function1 for tag 0 and a Function0 for tag 2.
     */
    public final Object extra;
    /**
     * The changed flags from the caller, kept so each branch can pass adjusted flags to the screen
     * it draws.
     */
    public final int changed;

    /**
     * Tag 1 maps toConfig to firstAction, toChat to secondAction, toLogout to function and
     * classesVm to extra, the order in which branch 1 passes them back.
     */
    public SwitchedComposable(AppController appVm, Function0 toConfig, Function0 toChat, Function0 toLogout, ClassesViewModel classesVm, int changed) {
        this.index = 1;
        this.target = appVm;
        this.firstAction = toConfig;
        this.secondAction = toChat;
        this.function = toLogout;
        this.extra = classesVm;
        this.changed = changed;
    }

    /**
     * Tag 0 maps onLanguageSelected to firstAction, onSplashTimeoutPassed to function,
     * onRequestSplashDelay to secondAction and onTranslationExceeded to extra.
     */
    public SwitchedComposable(TranslationsOnboardingState uiState, Function0 onLanguageSelected, Function1 onSplashTimeoutPassed, Function0 onRequestSplashDelay, Function1 onTranslationExceeded, int changed) {
        this.index = 0;
        this.target = uiState;
        this.firstAction = onLanguageSelected;
        this.function = onSplashTimeoutPassed;
        this.secondAction = onRequestSplashDelay;
        this.extra = onTranslationExceeded;
        this.changed = changed;
    }

    /**
     * Tag 2 maps updateAppState to function, launchIntent to firstAction, playStoreUrl to
     * secondAction and storeLaunch to extra.
     */
    public SwitchedComposable(AppController appVm, Function1 updateAppState, Function0 launchIntent, Function0 playStoreUrl, Function0 storeLaunch, int changed) {
        this.index = 2;
        this.target = appVm;
        this.function = updateAppState;
        this.firstAction = launchIntent;
        this.secondAction = playStoreUrl;
        this.extra = storeLaunch;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Cases 1 and 2 are matched directly, and tag 0 reaches the default branch.
        switch (this.index) {
            case 1:
                ((Integer) obj2).intValue();
                // Every branch ORs the stored flags with 1 and passes the result through
                // updateChangedFlags before calling the screen; for example stored flags 6 become
                // 7 first.
                int classesChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 logoutAction = (Function0) this.function;
                ClassesViewModel classesViewModel = (ClassesViewModel) this.extra;
                ClassesMenuContent.content((AppController) this.target, (Function0) this.firstAction, (Function0) this.secondAction, logoutAction, classesViewModel, composer, classesChanged);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();

                int screenChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 playStoreAction = (Function0) this.secondAction;
                Function0 storeLaunchAction = (Function0) this.extra;
                // Arguments go out as target, function, firstAction, secondAction, extra, the same
                // order the tag 2 constructor fills them.
                ComposeFunctions.showScreen((AppController) this.target, (Function1) this.function, (Function0) this.firstAction, playStoreAction, storeLaunchAction, composer, screenChanged);
                return Unit.INSTANCE;

            default:
                ((Integer) obj2).intValue();
                int onboardingChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // A field holding the wrong type for tag 0 fails here with ClassCastException.
                Screen.content(
                        (TranslationsOnboardingState) this.target,
                        (Function0) this.firstAction,
                        (Function1) this.function,
                        (Function0) this.secondAction,
                        (Function1) this.extra,
                        composer, onboardingChanged
                );
                return Unit.INSTANCE;


        }
    }
}
