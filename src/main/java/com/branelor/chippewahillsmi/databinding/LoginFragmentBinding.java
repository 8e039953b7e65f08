// Generated-style view binding for res/layout/login_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.WaitProgress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;


public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvLogin;

  @NonNull
  public final TabLayout loginTabLayout;

  @NonNull
  public final MaterialButton countryCodeBtn;

  @NonNull
  public final ViewPager2 loginViewPager;

  /** Signs in through the district's single sign-on (the web flow). */
  @NonNull
  public final MaterialButton ssoLoginBtn;

  @NonNull
  public final MaterialCardView cvAuthCode;

  @NonNull
  public final TextView authCodeMessage;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton dontReceiveCode;

  @NonNull
  public final MaterialCardView cvForgotPassword;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialButton resetPasswordBtn;

  @NonNull
  public final MaterialButton cancelResetBtn;

  @NonNull
  public final WaitProgress progressIndicatorContainer;

  /** The sign-in service's pages (the single sign-on web flow). */
  @NonNull
  public final WebView wvSocialLogin;

  /** The same sign-in web view, under the name the back handling (NavigationBackCallback) uses. */
  @NonNull
  public final WebView webView;

  /** The district's IBM sign-in entry, shown when the district offers it. */
  @NonNull
  public final View ibmLoginView;

  /** The district's Duval sign-in entry, shown when the district offers it. */
  @NonNull
  public final View loginDuvalView;

  private LoginFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvLogin, @NonNull TabLayout loginTabLayout, @NonNull MaterialButton countryCodeBtn, @NonNull ViewPager2 loginViewPager, @NonNull MaterialButton ssoLoginBtn, @NonNull MaterialCardView cvAuthCode, @NonNull TextView authCodeMessage, @NonNull TextInputEditText codeInput, @NonNull MaterialButton submitButton, @NonNull MaterialButton dontReceiveCode, @NonNull MaterialCardView cvForgotPassword, @NonNull LinearLayout forgotPasswordLayout, @NonNull TextInputEditText emailInput, @NonNull MaterialButton resetPasswordBtn, @NonNull MaterialButton cancelResetBtn, @NonNull WaitProgress progressIndicatorContainer, @NonNull WebView wvSocialLogin, @NonNull View ibmLoginView, @NonNull View loginDuvalView) {
    this.rootView = rootView;
    this.cvLogin = cvLogin;
    this.loginTabLayout = loginTabLayout;
    this.countryCodeBtn = countryCodeBtn;
    this.loginViewPager = loginViewPager;
    this.ssoLoginBtn = ssoLoginBtn;
    this.cvAuthCode = cvAuthCode;
    this.authCodeMessage = authCodeMessage;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.dontReceiveCode = dontReceiveCode;
    this.cvForgotPassword = cvForgotPassword;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.emailInput = emailInput;
    this.resetPasswordBtn = resetPasswordBtn;
    this.cancelResetBtn = cancelResetBtn;
    this.progressIndicatorContainer = progressIndicatorContainer;
    this.wvSocialLogin = wvSocialLogin;
    this.webView = wvSocialLogin;
    this.ibmLoginView = ibmLoginView;
    this.loginDuvalView = loginDuvalView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_login;
      MaterialCardView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.login_tab_layout;
      TabLayout loginTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTabLayout == null) {
        break missingId;
      }

      id = R.id.country_code_btn;
      MaterialButton countryCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_view_pager;
      ViewPager2 loginViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPager == null) {
        break missingId;
      }

      id = R.id.sso_login_btn;
      MaterialButton ssoLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssoLoginBtn == null) {
        break missingId;
      }

      id = R.id.cv_auth_code;
      MaterialCardView cvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (cvAuthCode == null) {
        break missingId;
      }

      id = R.id.auth_code_message;
      TextView authCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (authCodeMessage == null) {
        break missingId;
      }

      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.dont_receive_code;
      MaterialButton dontReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (dontReceiveCode == null) {
        break missingId;
      }

      id = R.id.cv_forgot_password;
      MaterialCardView cvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvForgotPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_layout;
      LinearLayout forgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.reset_password_btn;
      MaterialButton resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.cancel_reset_btn;
      MaterialButton cancelResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelResetBtn == null) {
        break missingId;
      }

      id = R.id.progress_indicator_container;
      WaitProgress progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.wv_social_login;
      WebView wvSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (wvSocialLogin == null) {
        break missingId;
      }

      id = R.id.ibm_login_view;
      View ibmLoginView = ViewBindings.findChildViewById(rootView, id);
      if (ibmLoginView == null) {
        break missingId;
      }

      id = R.id.login_duval_view;
      View loginDuvalView = ViewBindings.findChildViewById(rootView, id);
      if (loginDuvalView == null) {
        break missingId;
      }

      return new LoginFragmentBinding((FrameLayout) rootView, cvLogin, loginTabLayout, countryCodeBtn, loginViewPager, ssoLoginBtn, cvAuthCode, authCodeMessage, codeInput, submitButton, dontReceiveCode, cvForgotPassword, forgotPasswordLayout, emailInput, resetPasswordBtn, cancelResetBtn, progressIndicatorContainer, wvSocialLogin, ibmLoginView, loginDuvalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
