package app.di;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case numbers used by a switch on them.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // Each try keeps class initialisation going if the event constant is missing. Events left
        // unmapped stay 0, so a switch on this array takes its default branch.
        try {
            cases[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
