/*
 * Four-argument suspend lambda that builds a screen title from an AuthUser, a LazyHolder of Ward
 * and a ClassesUiState whose value is a ClassInfo. invoke copies the three inputs into a new
 * instance and returns invokeSuspend's result directly, so callers get the title String rather
 * than Unit. Guardian status decides whether the ward is consulted at all. The four variants run
 * identical code, so the variant number does not change the title.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import app.chat.model2.ClassesUiState;
import app.coroutines.LazyHolder;
import app.model2.AuthUser;
import app.model3.Ward;
import app.schedule.ClassInfo;
import app.serialization.ResultUtils;

public final class TitleCombineCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * 0 to 2 keep their own branch; invoke turns any other value into 3, which runs the default
     * branch.
     */
    public final int variant;
    /**
     * User whose isGuardian flag chooses the title form; a null user throws on that call.
     */
    public AuthUser settings;
    /**
     * Unwrapped only for guardians. It may yield no ward, in which case the name part is empty.
     */
    public LazyHolder stateHolder;
    /**
     * Its value is cast to ClassInfo, so any other value type throws ClassCastException.
     */
    public ClassesUiState titleSource;

    /**
     * arity is passed straight to SuspendLambda; invoke uses 4, matching user, holder, state and
     * continuation.
     */
    public TitleCombineCoroutine(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object user, Object holder, Object state, Object continuation) {
        switch (this.variant) {
            case 0:
                TitleCombineCoroutine coroutine = new TitleCombineCoroutine(4, 0, (Continuation)continuation);
                coroutine.settings = (AuthUser)user;
                coroutine.stateHolder = (LazyHolder)holder;
                coroutine.titleSource = (ClassesUiState)state;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                coroutine = new TitleCombineCoroutine(4, 1, (Continuation)continuation);
                coroutine.settings = (AuthUser)user;
                coroutine.stateHolder = (LazyHolder)holder;
                coroutine.titleSource = (ClassesUiState)state;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 2:
                coroutine = new TitleCombineCoroutine(4, 2, (Continuation)continuation);
                coroutine.settings = (AuthUser)user;
                coroutine.stateHolder = (LazyHolder)holder;
                coroutine.titleSource = (ClassesUiState)state;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            default:
                coroutine = new TitleCombineCoroutine(4, 3, (Continuation)continuation);
                coroutine.settings = (AuthUser)user;
                coroutine.stateHolder = (LazyHolder)holder;
                coroutine.titleSource = (ClassesUiState)state;
                return ((TitleCombineCoroutine)coroutine).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String title;
        // guardians see the ward's first name in front of the class name
        build: {
            String fallback = "";
            String firstName = null;
            switch (this.variant) {
                case 0: {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke passes Unit, so this throws only if a failure is passed in by another
                    // caller.
                    kotlin.ResultKt.throwOnFailure(result);
                    AuthUser user = this.settings;
                    LazyHolder holder = this.stateHolder;
                    ClassesUiState classesState = this.titleSource;
                    if (user.isGuardian()) {
                        // A null ward, or a ward whose first name is null, leaves the name part as
                        // the empty fallback.
                        Ward ward = (Ward)ResultUtils.getLazyValue(holder);
                        if (ward != null) {
                            firstName = ward.getFirstName();
                        }

                        // The three parts passed are the name or empty string, the literal
                        // separator with spaces, and the class name. For example, a null first
                        // name with class Math supplies an empty string, the separator and Math.
                        title = android.support.v4.media.session.a_2.n(firstName != null ? firstName : fallback, " | ", ((ClassInfo)classesState.value).className);
                        break build;
                    }

                    // Non-guardians skip the holder entirely, so its value is not read on this
                    // path.
                    title = ((ClassInfo)classesState.value).className;
                    break build;
                }
                case 1: {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    AuthUser user = this.settings;
                    LazyHolder holder = this.stateHolder;
                    ClassesUiState classesState = this.titleSource;
                    if (user.isGuardian()) {
                        Ward ward = (Ward)ResultUtils.getLazyValue(holder);
                        if (ward != null) {
                            firstName = ward.getFirstName();
                        }

                        title = android.support.v4.media.session.a_2.n(firstName != null ? firstName : fallback, " | ", ((ClassInfo)classesState.value).className);
                        break build;
                    }

                    title = ((ClassInfo)classesState.value).className;
                    break build;
                }
                case 2: {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    AuthUser user = this.settings;
                    LazyHolder holder = this.stateHolder;
                    ClassesUiState classesState = this.titleSource;
                    if (user.isGuardian()) {
                        Ward ward = (Ward)ResultUtils.getLazyValue(holder);
                        if (ward != null) {
                            firstName = ward.getFirstName();
                        }

                        title = android.support.v4.media.session.a_2.n(firstName != null ? firstName : fallback, " | ", ((ClassInfo)classesState.value).className);
                        break build;
                    }

                    title = ((ClassInfo)classesState.value).className;
                    break build;
                }
                default: {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    AuthUser user = this.settings;
                    LazyHolder holder = this.stateHolder;
                    ClassesUiState classesState = this.titleSource;
                    if (user.isGuardian()) {
                        Ward ward = (Ward)ResultUtils.getLazyValue(holder);
                        if (ward != null) {
                            firstName = ward.getFirstName();
                        }

                        title = android.support.v4.media.session.a_2.n(firstName != null ? firstName : fallback, " | ", ((ClassInfo)classesState.value).className);
                        break build;
                    }

                    // No break here: control leaves the switch and reaches the return inside the
                    // block, which yields the same title.
                    title = ((ClassInfo)classesState.value).className;
                }
            }

            return title;
        }

        // Reached by every break build; returns the title set in the branch that broke out.
        return title;
    }
}
