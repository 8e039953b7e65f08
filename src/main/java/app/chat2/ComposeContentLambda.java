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
        W.p_2 composer = (W.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            switch (i) {
                case 0:
                    ParticipantClassSelectorState participantClassSelectorState = (ParticipantClassSelectorState) obj4;
                    if (participantClassSelectorState.selectedClassRoomId != null) {
                        composer.T(-290454946);
                        kotlin.jvm.functions.Function3 callback = (kotlin.jvm.functions.Function3) obj3;
                        boolean f = composer.f(callback) | composer.h(participantClassSelectorState);
                        Object J2 = composer.J();
                        if (f || J2 == W.l.a) {
                            J2 = new ChatUiCallback(0, callback, participantClassSelectorState);
                            composer.d0(J2);
                        }
                        composer.q(false);
                        boolean isEmpty = true ^ ((Collection) participantClassSelectorState.selectedParticipants).isEmpty();
                        float f4 = 56;
                        com.bumptech.glide.d_2.a((Function0) J2, androidx.compose.foundation.layout.c_2.a(i0.l.a, f4, f4), isEmpty, null, ((P.n1_2) composer.k(P.o1_2.a)).a, null, null, ComposableSingletons.fourthLambda, composer, 805306416, 472);
                        break;
                    }
                    break;
                case 1:
                    P.B_2.d(0.0f, 3462, 114, 0L, 0L, composer, e0.c_2.b(-1966314521, new BrowserUiLambda(0, (WebBrowserState) obj4), composer), e0.c_2.b(-367165463, new ComposeActionLambda((Function0) obj3, 2), composer), e0.c_2.b(72275346, new BrowserButtonLambda(0, (WebBrowserState) obj4), composer), null);
                    break;
                case 2:
                    if (((W0.A_2) obj4).a.B.length() > 0) {
                        composer.T(507586913);
                        Function1 function1 = (Function1) obj3;
                        boolean f8 = composer.f(function1);
                        Object J8 = composer.J();
                        if (f8 || J8 == W.l.a) {
                            J8 = new EventDispatchAction(11, function1);
                            composer.d0(J8);
                        }
                        composer.q(false);
                        P.K0_2.a((Function0) J8, null, false, null, ComposableIcons.clearIcon, composer, 24576, 14);
                        break;
                    }
                    break;
                default:
                    if (((ScreenState) ((W.a0_2) obj3).getValue()).isBottomMenuVisible && (!((ScreenState) ((W.a0_2) obj3).getValue()).isAnyFeatureMissing || (((ScreenState) ((W.a0_2) obj3).getValue()).hasRoomsFeature && ((ScreenState) ((W.a0_2) obj3).getValue()).isRoomsUserGuardian))) {
                        ScreenState screenState = (ScreenState) ((W.a0_2) obj3).getValue();
                        composer.T(-871806084);
                        boolean h2 = composer.h((MainViewModel) obj4);
                        Object J9 = composer.J();
                        if (h2 || J9 == W.l.a) {
                            J9 = new ActivityCallback((MainViewModel) obj4, 0);
                            composer.d0(J9);
                        }
                        composer.q(false);
                        BottomMenu.bottomMenu(screenState, (Function1) J9, null, composer, 0);
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
