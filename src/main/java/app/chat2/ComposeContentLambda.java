/*
 * Composable body whose content depends on c: a class-selector action, browser content, a clear
 * icon, or the bottom menu. Fields a and b hold the two values each variant needs and are cast to
 * that variant's types on every call. Wrong types therefore fail with ClassCastException only when
 * the content is drawn. Each branch first honours the Compose skip check. Click handlers are
 * cached in the composition and rebuilt only when their keys change.
 */
package app.chat2;

import app.main.ActivityCallback;
import app.main.MainViewModel;
import app.main.ScreenState;
import app.menu.BottomMenu;
import app.ui.compose.ComposableIcons;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import webbrowser.BrowserButtonLambda;
import webbrowser.BrowserUiLambda;
import webbrowser.WebBrowserState;

public final class ComposeContentLambda implements Function2 {
    public final Object a;
    public final Object b;
    /**
     * Variant selector: 0, 1 and 2 pick a case below, and any other value draws the bottom menu.
     */
    public final int c;

    public ComposeContentLambda(int i, Object obj, Object obj2) {
        this.c = i;
        this.a = obj;
        this.b = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.c;
        Object obj3 = this.b;
        Object obj4 = this.a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            switch (i) {
                case 0:
                    ParticipantClassSelectorState participantClassSelectorState = (ParticipantClassSelectorState) obj4;
                    // With no selected classroom, this variant draws nothing.
                    if (participantClassSelectorState.selectedClassRoomId != null) {
                        composer.startReplaceGroup(-290454946);
                        kotlin.jvm.functions.Function3 callback = (kotlin.jvm.functions.Function3) obj3;
                        // The callback and the selector state both key the cache, so a change in
                        // either one rebuilds the ChatUiCallback.
                        boolean f = composer.changed(callback) | composer.changedInstance(participantClassSelectorState);
                        Object J2 = composer.rememberedValue();
                        if (f || J2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            J2 = new ChatUiCallback(0, callback, participantClassSelectorState);
                            composer.updateRememberedValue(J2);
                        }
                        composer.endReplaceGroup();
                        // Holds true when selectedParticipants has at least one element. Example:
                        // one selected participant gives true, and none gives false.
                        boolean isEmpty = true ^ ((Collection) participantClassSelectorState.selectedParticipants).isEmpty();
                        float f4 = 56;
                        com.bumptech.glide.d_2.a((Function0) J2, androidx.compose.foundation.layout.c_2.a(androidx.compose.ui.Modifier.Companion, f4, f4), isEmpty, null, ((androidx.compose.material.Shapes) composer.consume(androidx.compose.material.ShapesKt.getLocalShapes())).getSmall(), null, null, ComposableSingletons.fourthLambda, composer, 805306416, 472);
                        break;
                    }
                    break;
                case 1:
                    // Both browser lambdas get the same WebBrowserState from a. The middle one
                    // reuses ComposeActionLambda variant 2 with the Function0 from b.
                    P.B_2.d(0.0f, 3462, 114, 0L, 0L, composer, composable.ComposableLambdas.composableLambda(-1966314521, new BrowserUiLambda(0, (WebBrowserState) obj4), composer), composable.ComposableLambdas.composableLambda(-367165463, new ComposeActionLambda((Function0) obj3, 2), composer), composable.ComposableLambdas.composableLambda(72275346, new BrowserButtonLambda(0, (WebBrowserState) obj4), composer), null);
                    break;
                case 2:
                    // The clear icon is drawn only when a.B of the W0.A_2 value has one or more
                    // characters.
                    if (((W0.A_2) obj4).a.B.length() > 0) {
                        composer.startReplaceGroup(507586913);
                        Function1 function1 = (Function1) obj3;
                        boolean f8 = composer.changed(function1);
                        Object J8 = composer.rememberedValue();
                        if (f8 || J8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // EventDispatchAction is remembered with the Function1 as its only
                            // key, so a new function instance rebuilds it.
                            J8 = new EventDispatchAction(11, function1);
                            composer.updateRememberedValue(J8);
                        }
                        composer.endReplaceGroup();
                        androidx.compose.material.IconButtonKt.IconButton((Function0) J8, null, false, null, ComposableIcons.clearIcon, composer, 24576, 14);
                        break;
                    }
                    break;
                default:
                    // The menu shows when isBottomMenuVisible holds and either no feature is
                    // missing, or the rooms feature is present and the user is a rooms guardian.
                    // Example: visible with a feature missing, hasRoomsFeature true and
                    // isRoomsUserGuardian false gives no menu.
                    if (((ScreenState) ((androidx.compose.runtime.State) obj3).getValue()).isBottomMenuVisible && (!((ScreenState) ((androidx.compose.runtime.State) obj3).getValue()).isAnyFeatureMissing || (((ScreenState) ((androidx.compose.runtime.State) obj3).getValue()).hasRoomsFeature && ((ScreenState) ((androidx.compose.runtime.State) obj3).getValue()).isRoomsUserGuardian))) {
                        // Each getValue reads the State, which also subscribes this scope to its
                        // later changes.
                        ScreenState screenState = (ScreenState) ((androidx.compose.runtime.State) obj3).getValue();
                        composer.startReplaceGroup(-871806084);
                        // changedInstance keys the ActivityCallback on the view model, so a
                        // different MainViewModel gets a new callback.
                        boolean h2 = composer.changedInstance((MainViewModel) obj4);
                        Object J9 = composer.rememberedValue();
                        if (h2 || J9 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            J9 = new ActivityCallback((MainViewModel) obj4, 0);
                            composer.updateRememberedValue(J9);
                        }
                        composer.endReplaceGroup();
                        BottomMenu.bottomMenu(screenState, (Function1) J9, null, composer, 0);
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
