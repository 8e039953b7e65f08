/*
 * Shows the selected language name from each collected State2 in the tvDefaultLanguageName text
 * view of the settings binding. create builds a new instance for the same binding that holds the
 * value. invoke runs create, then invokeSuspend, and returns what invokeSuspend returns.
 */
package app.settings;

import android.widget.TextView;

import com.branelor.chippewahillsmi.databinding.SettingsFragmentBinding; // the settings screen (its language row)
import app.chat.model.NamedValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class CountryNameCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The State2 for this run, stored by create.
     */
    public Object state;
    public final SettingsFragmentBinding binding;

    public CountryNameCollector(SettingsFragmentBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final CountryNameCollector collector = new CountryNameCollector(this.binding, continuation);
        collector.state = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CountryNameCollector) this.create((State2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final State2 currentState = (State2) this.state;
        final TextView countryName = this.binding.tvDefaultLanguageName;
        final NamedValue language = currentState.getSelectedLanguage();
        final String name = language != null ? language.getName() : null;
        // A null language and a null name both show as empty text. The view is rewritten on every
        // run, so it never keeps a name from an earlier state.
        countryName.setText(name == null ? "" : name);
        return Unit.INSTANCE;
    }
}
