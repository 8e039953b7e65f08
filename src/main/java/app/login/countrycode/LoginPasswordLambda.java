/*
 * Suspend lambda that logs in when a ClassesUiState arrives. If the state's value is a non-null
 * String, it reads the username and password from the fragment's binding and calls
 * loginWithCredentials with that string as the third argument; a null value does nothing. Each
 * invoke builds a fresh copy through create that holds the state, runs that copy at once and
 * returns Unit.
 */
package app.login.countrycode;

import app.auth.countryselector.LoginViewModel2;
import app.binding.LoginFormBinding;
import app.chat.model2.ClassesUiState;

import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment;
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginPasswordLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginUserPasswordFragment fragment;
    /**
     * Holds the ClassesUiState passed to create; invokeSuspend casts it back and casts the state's
     * value to String.
     */
    public Object nextToken;

    public LoginPasswordLambda(LoginUserPasswordFragment loginUserPasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginUserPasswordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginPasswordLambda loginPasswordLambda = new LoginPasswordLambda(this.fragment, continuation);
        loginPasswordLambda.nextToken = obj;
        return loginPasswordLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginPasswordLambda loginPasswordLambda = (LoginPasswordLambda) create((ClassesUiState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so its return value is ignored and Unit is returned
        // directly.
        loginPasswordLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result; the Unit that invoke passes in goes
        // through unchanged.
        ResultKt.throwOnFailure(obj);
        String str = (String) ((ClassesUiState) this.nextToken).getValue();
        if (str != null) {
            LoginViewModel2 viewModel = this.fragment.getViewModel();
            LoginFormBinding loginFormBinding = this.fragment.binding;
            // A null binding or null text turns into the string "null" through String.valueOf, as
            // in the click listener.
            String valueOf = String.valueOf(loginFormBinding != null ? ((RequiredFieldTextInputEditText) loginFormBinding.etUsername).getText() : null);
            LoginFormBinding loginFormBinding2 = this.fragment.binding;
            viewModel.loginWithCredentials(valueOf, String.valueOf(loginFormBinding2 != null ? ((RequiredFieldTextInputEditText) loginFormBinding2.etPassword).getText() : null), str);
        }
        return Unit.INSTANCE;
    }
}
