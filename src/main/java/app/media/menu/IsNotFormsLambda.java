/*
 * A suspend predicate over a Section that returns false for the FORMS_V2, FORMS and
 * FORMS_V2_DETAIL section types and true for any other type, boxed as a Boolean. create binds a
 * fresh copy to the continuation with the section in state, and invoke runs that copy at once and
 * returns its result.
 */
package app.media.menu;

import school.Section;
import school.FeedSectionType;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsNotFormsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        IsNotFormsLambda isNotFormsLambda = new IsNotFormsLambda(2, continuation);
        isNotFormsLambda.state = obj;
        return isNotFormsLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IsNotFormsLambda) create((Section) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FeedSectionType feedSectionType = ((Section) this.state).getType();
        // For example, a FORMS section yields false, while a type outside the three listed yields
        // true.
        return (feedSectionType == FeedSectionType.FORMS_V2 || feedSectionType == FeedSectionType.FORMS || feedSectionType == FeedSectionType.FORMS_V2_DETAIL) ? false : true;
    }

    /**
     * create always passes arity 2, matching the two-argument invoke.
     */
    public IsNotFormsLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
