/*
 * A suspend predicate over a Section that is false only when the section's type is FORMS_V2. FORMS
 * and FORMS_V2_DETAIL sections therefore return true, unlike in IsNotFormsLambda. create stores
 * the section in a new copy, and invoke runs that copy and returns its Boolean.
 */
package app.media.menu;

import school.Section;
import school.FeedSectionType;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsNotFormsV2Lambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        IsNotFormsV2Lambda isNotFormsV2Lambda = new IsNotFormsV2Lambda(2, continuation);
        isNotFormsV2Lambda.state = obj;
        return isNotFormsV2Lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IsNotFormsV2Lambda) create((Section) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Compares by identity against one enum constant, so every other type gives true.
        return ((Section) this.state).getType() != FeedSectionType.FORMS_V2;
    }

    public IsNotFormsV2Lambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
