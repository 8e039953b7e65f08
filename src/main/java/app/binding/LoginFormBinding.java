/*
 * Binds a login form's views. bind looks up eight required child views by ID in an already
 * inflated root and throws a NullPointerException naming the first missing one. It keeps the two
 * buttons and the two edit texts in a variant-4 instance whose root is a LinearLayout. The other
 * constructors build instances for other layouts that share the class, and getRoot picks the cast
 * for root from the variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
    // Which of the layouts sharing this class was bound; decides the type of the root view.
    public final int variant;

    /**
     * Typed as ViewGroup and View so one class can hold views of different classes across
     * variants; getRoot casts root back according to the variant.
     */
    public final ViewGroup root;
    public final View btnForgotPwd;
    public final View btnSignIn;
    public final View etPassword;
    public final View etUsername;

    /**
     * General constructor, used by bind; it stores each argument in the field of the same name and
     * checks nothing.
     */
    public LoginFormBinding(ViewGroup root, View btnForgotPwd, View btnSignIn, View etPassword, View etUsername, int variant) {
        this.variant = variant;
        this.root = root;
        this.btnForgotPwd = btnForgotPwd;
        this.btnSignIn = btnSignIn;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
    }

    /**
     * Variant 1 takes a MaterialCardView root, which getRoot casts back. The stored classes follow
     * the parameter types, not the field names, such as an ImageView in etUsername and a
     * MaterialTextView in btnSignIn.
     */
    public LoginFormBinding(MaterialCardView rootView, MaterialButton btnForgotPwd, TextInputEditText etPassword, ImageView etUsername, TextInputLayout layout, MaterialTextView btnSignIn, MaterialTextView view) {
        this.variant = 1;
        this.root = rootView;
        this.btnForgotPwd = btnForgotPwd;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.btnSignIn = btnSignIn;
    }

    @Override
    public final View getRoot() {
        // Variant 1 casts to MaterialCardView, and variant 4, the one bind produces, casts to
        // LinearLayout. Every other value, unlisted ones included, casts to ConstraintLayout, so
        // root must be of the class its variant expects.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (MaterialCardView) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            case 7:
                return (ConstraintLayout) this.root;
            case 8:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Works on an existing view tree and inflates nothing; it requires eight IDs and stores only
     * the two buttons and the two edit texts.
     */
    public static LoginFormBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the first ID not found. For
        // example, if btn_forgot_pwd and btn_sign_in exist but et_password does not, the message
        // names et_password.
        int id = R.id.btn_forgot_pwd;
        MaterialButton btnForgotPwd = (MaterialButton) c_2.t(R.id.btn_forgot_pwd, rootView);
        if (btnForgotPwd != null) {
            id = R.id.btn_sign_in;
            MaterialButton btnSignIn = (MaterialButton) c_2.t(R.id.btn_sign_in, rootView);
            if (btnSignIn != null) {
                id = R.id.et_password;
                RequiredFieldTextInputEditText etPassword = (RequiredFieldTextInputEditText) c_2.t(R.id.et_password, rootView);
                if (etPassword != null) {
                    id = R.id.et_username;
                    RequiredFieldTextInputEditText etUsername = (RequiredFieldTextInputEditText) c_2.t(R.id.et_username, rootView);
                    if (etUsername != null) {
                        id = R.id.til_password;
                        // The two TextInputLayouts and the two MaterialTextViews must be present
                        // for binding to go on, but they are not stored.
                        if (((TextInputLayout) c_2.t(R.id.til_password, rootView)) != null) {
                            id = R.id.til_username;
                            if (((TextInputLayout) c_2.t(R.id.til_username, rootView)) != null) {
                                id = R.id.tv_password;
                                if (((MaterialTextView) c_2.t(R.id.tv_password, rootView)) != null) {
                                    id = R.id.tv_username;
                                    if (((MaterialTextView) c_2.t(R.id.tv_username, rootView)) != null) {
                                        // rootView must be a LinearLayout. The cast runs only
                                        // after all eight lookups succeed and throws
                                        // ClassCastException otherwise, and variant 4 makes
                                        // getRoot return the root as a LinearLayout.
                                        return new LoginFormBinding((LinearLayout) rootView, (View) btnForgotPwd, (View) btnSignIn, (View) etPassword, (View) etUsername, 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the message holds the resource name of the last ID
        // recorded before the failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
