/*
 * Click action that reports a language choice: invoke reads a locale from the onboarding state,
 * wraps it in OnLanguageSelected and hands it to the callback, then returns Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.auth.countryselector.OnLanguageSelected;
import app.auth.countryselector.TranslationsOnboardingState;

public final class LanguageSelectAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final TranslationsOnboardingState source;

    @Override
    public final Object invoke() {
        OnLanguageSelected event;
        // Index 0 sends the app locale; any other index, for example 1 or 5, sends the user
        // locale.
        switch (this.index) {
            case 0:

                // The locale is read at click time, not when the action is built, so it reflects
                // the state object's current value.
                event = new OnLanguageSelected(this.source.getAppLocale());
                this.callback.invoke(event);
                return Unit.INSTANCE;

            default:
                event = new OnLanguageSelected(this.source.getUserLocale());
                this.callback.invoke(event);
                return Unit.INSTANCE;

        }
    }

    /**
     * The constructor takes index last, after callback and source.
     */
    public LanguageSelectAction(Function1 callback, TranslationsOnboardingState source, int index) {
        this.index = index;
        this.callback = callback;
        this.source = source;
    }
}
