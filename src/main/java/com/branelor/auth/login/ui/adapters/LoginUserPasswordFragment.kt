/*
 * Drives the username/password login screen through a LoginViewModel owned by the parent fragment.
 * When the view is created, it fills in the remembered username and wires the forgot-password and
 * sign-in buttons. For the view's lifetime, it watches the login form state and turns error
 * resource ids into short notifications.
 */
package com.branelor.auth.login.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import com.branelor.chippewahillsmi.databinding.EmailLoginViewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import viewmodel.LoginViewModel

@AndroidEntryPoint
class LoginUserPasswordFragment : Hilt_LoginUserPasswordFragment() {

    val viewModel: LoginViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        EmailLoginViewBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private var binding: EmailLoginViewBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after onCreateView, so binding is set here. The null-safe calls only skip work
        // once onDestroyView has cleared it.
        binding
            ?.etUsername
            ?.setText(viewModel.getRememberedUsername())
        binding?.btnForgotPwd?.setOnClickListener {
            viewModel.forgotPasswordClicked()
        }
        binding?.btnSignIn?.setOnClickListener {
            // A field with no text is sent as an empty string, so the view model always receives
            // two non-null values.
            viewModel.loginClicked(
                binding?.etUsername?.text?.toString() ?: "",
                binding?.etPassword?.text?.toString() ?: ""
            )
        }
        // Collection stops when the view is destroyed and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            combine(
                viewModel.viewState.loginFormState,
                viewModel.viewState.districtRegistrationState
            ) { state, registrationState ->
                Pair(state, registrationState)
            }
                .collect { (state, registrationState) ->
                    if (state.errorMessage > 0) {
                        // A positive errorMessage is treated as a string resource id, and zero or
                        // below means there is no error. Each combined emission that carries an
                        // error posts another notification.
                        val errMsg = getString(state.errorMessage)
                        viewModel.notificationLauncher(
                            Message(
                                desc = errMsg,
                                remainMillis = Toast.LENGTH_SHORT.toLong()
                            )
                        )
                    }
                }
        }
    }
}
