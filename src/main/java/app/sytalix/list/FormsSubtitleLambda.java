/*
 * Suspend lambda that updates the forms toolbar for each School it receives: the subtitle is set
 * to the school's name and a subtitle click listener is installed. invoke makes a copy through
 * create that holds the school, runs it at once and returns Unit.
 */
package app.sytalix.list;

import com.branelor.media.sytalix.ui.FormsV2ListFragment;

import app.sytalix.binding.FragmentFormsV2Binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import listeners.ActionAdapter;

import school.School;

public final class FormsSubtitleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentFormsV2Binding binding;
    public Object currentSchool;
    public final FormsV2ListFragment fragment;

    /**
     * The constructor takes binding, continuation, fragment in that order, and create passes them
     * back in the same order.
     */
    public FormsSubtitleLambda(FragmentFormsV2Binding fragmentFormsV2Binding, Continuation continuation, FormsV2ListFragment formsV2ListFragment) {
        super(2, continuation);
        this.binding = fragmentFormsV2Binding;
        this.fragment = formsV2ListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FormsSubtitleLambda formsSubtitleLambda = new FormsSubtitleLambda(this.binding, continuation, this.fragment);
        formsSubtitleLambda.currentSchool = obj;
        return formsSubtitleLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormsSubtitleLambda formsSubtitleLambda = (FormsSubtitleLambda) create((School) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        formsSubtitleLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        School school = (School) this.currentSchool;
        // A null school makes getName throw, because the cast does not check for null. Each school
        // that arrives sets the subtitle and then installs a new ActionAdapter built with 23 and
        // the fragment.
        this.binding.toolbar.setSubtitle(school.getName());
        ((com.branelor.core.ui.customviews.SectionMaterialToolbar) this.binding.toolbar).setOnSubtitleClickListener(new ActionAdapter(23, this.fragment));
        return Unit.INSTANCE;
    }
}
