// Generated-style view binding, written by hand: sms_notification_fragment (SMSNotificationFragment, the SMS
// sign-up sheet: phone number card, then the code card). The release build's callers name some views twice:
// submitButton/confirmButton are btnDone, countrySpinner is spinnerCountries, phoneNumberInput is phoneNumberEt,
// phoneNumberLayout is countryCodeLayout.
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.OtpView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SmsNotificationBinding implements ViewBinding {
    public final NestedScrollView root;
    public final MaterialCardView cvSmsNotification;
    public final LinearLayout clSignUp;
    public final AppCompatSpinner spinnerCountries;
    public final TextInputLayout countryCodeLayout;
    public final TextInputEditText phoneNumberEt;
    public final LinearLayout clEnableSmsNotifications;
    public final TextView tvSmsNotificationPhone;
    public final TextView tvChangePhone;
    public final MaterialButton btnSecondary;
    public final MaterialButton btnDone;
    public final MaterialCardView cvVerifyNumber;
    public final TextView tvVerifyTitle;
    public final TextView verifyInfo;
    public final LinearLayout clVerify;
    public final OtpView otpView;
    public final TextView tvOtpStatus;
    public final MaterialButton btnVerify;
    public final FrameLayout progressIndicatorContainer;
    public final LinearLayout llResend;
    public final TextView tvResendCode;
    public final LinearLayout llCodeSent;
    public final TextView tvChangePhoneNumber;
    public final MaterialButton submitButton;
    public final MaterialButton confirmButton;
    public final AppCompatSpinner countrySpinner;
    public final TextInputEditText phoneNumberInput;
    public final TextInputLayout phoneNumberLayout;

    private SmsNotificationBinding(NestedScrollView root, View[] views) {
        this.root = root;
        this.cvSmsNotification = (MaterialCardView) views[0];
        this.clSignUp = (LinearLayout) views[1];
        this.spinnerCountries = (AppCompatSpinner) views[2];
        this.countryCodeLayout = (TextInputLayout) views[3];
        this.phoneNumberEt = (TextInputEditText) views[4];
        this.clEnableSmsNotifications = (LinearLayout) views[5];
        this.tvSmsNotificationPhone = (TextView) views[6];
        this.tvChangePhone = (TextView) views[7];
        this.btnSecondary = (MaterialButton) views[8];
        this.btnDone = (MaterialButton) views[9];
        this.cvVerifyNumber = (MaterialCardView) views[10];
        this.tvVerifyTitle = (TextView) views[11];
        this.verifyInfo = (TextView) views[12];
        this.clVerify = (LinearLayout) views[13];
        this.otpView = (OtpView) views[14];
        this.tvOtpStatus = (TextView) views[15];
        this.btnVerify = (MaterialButton) views[16];
        this.progressIndicatorContainer = (FrameLayout) views[17];
        this.llResend = (LinearLayout) views[18];
        this.tvResendCode = (TextView) views[19];
        this.llCodeSent = (LinearLayout) views[20];
        this.tvChangePhoneNumber = (TextView) views[21];
        this.submitButton = this.btnDone;
        this.confirmButton = this.btnDone;
        this.countrySpinner = this.spinnerCountries;
        this.phoneNumberInput = this.phoneNumberEt;
        this.phoneNumberLayout = this.countryCodeLayout;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static SmsNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sms_notification_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmsNotificationBinding bind(View rootView) {
        int[] ids = {
            R.id.cv_sms_notification,
            R.id.cl_sign_up,
            R.id.spinner_countries,
            R.id.country_code_layout,
            R.id.phone_number_et,
            R.id.cl_enable_sms_notifications,
            R.id.tv_sms_notification_phone,
            R.id.tv_change_phone,
            R.id.btn_secondary,
            R.id.btn_done,
            R.id.cv_verify_number,
            R.id.tv_verify_title,
            R.id.verify_info,
            R.id.cl_verify,
            R.id.otp_view,
            R.id.tv_otp_status,
            R.id.btn_verify,
            R.id.progress_indicator_container,
            R.id.ll_resend,
            R.id.tv_resend_code,
            R.id.ll_code_sent,
            R.id.tv_change_phone_number
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[n]));
            }
        }
        return new SmsNotificationBinding((NestedScrollView) rootView, views);
    }
}
