/*
 * Coroutine body that receives a subtitle string, writes it to the toolbar held in the binding's
 * descriptionView, and installs a subtitle click listener built from AcceptAction with the
 * fragment. create copies the binding and the fragment into a fresh instance that holds the
 * string, and invoke runs that instance immediately and returns Unit.
 */
package app.classwork.assignments;

import app.binding.FormQuestionSingleSelectItemBinding;
import app.rooms.streams.AcceptAction;
import com.branelor.classwork.ui.ClassworkListFragment;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubtitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object value;
	public final FormQuestionSingleSelectItemBinding binding;
	public final ClassworkListFragment fragment;



    public SubtitleUpdater(FormQuestionSingleSelectItemBinding binding, Continuation completion, ClassworkListFragment fragment) {
        super(2, completion);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SubtitleUpdater updater = new SubtitleUpdater(this.binding, completion, this.fragment);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((SubtitleUpdater) this.create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String subtitle = (String) this.value;
        // descriptionView must really be a SectionMaterialToolbar, or this cast throws.
        SectionMaterialToolbar toolbar = (SectionMaterialToolbar) this.binding.descriptionView;
        toolbar.setSubtitle(subtitle);
        // The listener is set after the subtitle on every value received, and a fresh AcceptAction
        // is built each time.
        toolbar.setOnSubtitleClickListener(new AcceptAction(6, this.fragment));
        return Unit.INSTANCE;
    }
}
