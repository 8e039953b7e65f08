/*
 * A composable body with two modes chosen by constructor. Mode 0 keeps the arguments for
 * MediaMenuScreen, and mode 1 keeps those for c_2.b. Both store them in the shared generic slots
 * first to fourth plus two Function0 actions. invoke casts the slots back to the types its mode
 * expects and makes the call with the given Composer and a changed mask built from flags.
 */
package app.media.menu;

import E.U_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableAction implements Function2 {

    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int mode;
    /**
     * The meaning of each slot depends on mode. In mode 0, first is the Modifier, second the view
     * model, third the Function1 callback and fourth a third Function0. In mode 1, first and
     * second are strings, third the Modifier and fourth the U_2 value.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed-flag bits captured once at construction and reused on every invoke.
     */
    public final int flags;



    /**
     * The third Function0 goes into fourth rather than an action field, so invoke must read it
     * back from there.
     */
    public SwitchableAction(androidx.compose.ui.Modifier modifier, MediaMenuViewModel mediaMenuViewModel, Function1 callback, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.mode = 0;
        this.first = modifier;
        this.second = mediaMenuViewModel;
        this.third = callback;
        this.firstAction = function0;
        this.secondAction = function02;
        this.fourth = function03;
        this.flags = i;
    }

    public SwitchableAction(String str, String str2, androidx.compose.ui.Modifier modifier, U_2 state, Function0 function0, Function0 function02, int i) {
        this.mode = 1;
        this.first = str;
        this.second = str2;
        this.third = modifier;
        this.fourth = state;
        this.firstAction = function0;
        this.secondAction = function02;
        this.flags = i;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the default branch, and only the mode 1 constructor sets
        // such a value.
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // flags | 1 sets the lowest bit before updateChangedFlags; for example, flags 0
                // becomes 1 and flags 6 becomes 7.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function0 = this.secondAction;
                Function0 function02 = (Function0) this.fourth;
                // The three Function0 arguments go in the same order the constructor received
                // them: firstAction, secondAction, then fourth.
                app.screens.MediaMenuScreenKt.MediaMenuScreen((androidx.compose.ui.Modifier) this.first, (MediaMenuViewModel) this.second, (Function1) this.third, this.firstAction, function0, function02, composer, changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function03 = this.firstAction;
                Function0 function04 = this.secondAction;
                // Arguments are cast back in the slot order set by the mode 1 constructor; a
                // mismatch would fail with ClassCastException here.
                android.support.v4.media.session.c_2.b((String) this.first, (String) this.second, (androidx.compose.ui.Modifier) this.third, (U_2) this.fourth, function03, function04, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
