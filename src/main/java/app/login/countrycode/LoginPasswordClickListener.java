/*
 * Handles clicks for a LoginUserPasswordFragment, with kind choosing one of two actions. One
 * branch passes the view model's scope and a new LoginViewModel2Lambda to a helper call. The other
 * reads the username and password fields from the fragment's binding and calls
 * loginWithCredentials with null as the third argument.
 */
package app.login.countrycode;

import android.view.View;

import app.auth.countryselector.LoginViewModel2;
import app.auth.countryselector.LoginViewModel2Lambda;
import app.binding.LoginFormBinding;

import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment;
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;


import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class LoginPasswordClickListener implements View.OnClickListener {
    // Selects the click action: 0 launches the view model job, anything else logs in with the entered credentials
    public final int kind;
    public final LoginUserPasswordFragment fragment;

    public LoginPasswordClickListener(LoginUserPasswordFragment loginUserPasswordFragment, int i) {
        this.kind = i;
        this.fragment = loginUserPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginUserPasswordFragment loginUserPasswordFragment = this.fragment;
        switch (this.kind) {
            case 0:
                LoginViewModel2 viewModel = loginUserPasswordFragment.getViewModel();
                // getClass does not affect the result here; it throws NullPointerException if
                // getViewModel returned null.
                viewModel.getClass();
                em.z_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginViewModel2Lambda(viewModel, null), 3);
                return;
            default:
                LoginViewModel2 viewModel2 = loginUserPasswordFragment.getViewModel();
                LoginFormBinding loginFormBinding = loginUserPasswordFragment.binding;
                // When the binding or its text is null, String.valueOf of a null object gives the
                // four-letter text "null", so the view model receives that string rather than an
                // empty one.
                String valueOf = String.valueOf(loginFormBinding != null ? ((RequiredFieldTextInputEditText) loginFormBinding.etUsername).getText() : null);
                LoginFormBinding loginFormBinding2 = loginUserPasswordFragment.binding;
                String valueOf2 = String.valueOf(loginFormBinding2 != null ? ((RequiredFieldTextInputEditText) loginFormBinding2.etPassword).getText() : null);
                List list = LoginViewModel2.retryErrorCodes;
                // Passes null as the third argument, where LoginPasswordLambda passes a non-null
                // string.
                viewModel2.loginWithCredentials(valueOf, valueOf2, null);
                return;
        }
    }
}
