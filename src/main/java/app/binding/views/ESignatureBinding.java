// Generated-style view binding of esignature_disclosure_agreement_fragment, written by hand: the views the
// e-signature disclosure screens use (close and submit buttons, the divider under the toolbar).
package app.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;

public final class ESignatureBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatImageButton closeButton;
    public final View divider2;
    public final MaterialButton submitButton;

    public ESignatureBinding(ConstraintLayout root, AppCompatImageButton closeButton, View divider2,
                             MaterialButton submitButton, int variant) {
        this.variant = variant;
        this.root = root;
        this.closeButton = closeButton;
        this.divider2 = divider2;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ESignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.esignature_disclosure_agreement_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ESignatureBinding bind(View view) {
        int id = R.id.close_button;
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(view, id);
            if (divider2 != null) {
                id = R.id.optOutNotice;
                if (ViewBindings.<TextView>findChildViewById(view, id) != null) {
                    id = R.id.submit_button;
                    MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        id = R.id.textView3;
                        if (ViewBindings.<TextView>findChildViewById(view, id) != null) {
                            id = R.id.title;
                            if (ViewBindings.<AppCompatTextView>findChildViewById(view, id) != null) {
                                id = R.id.toolbar;
                                if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) != null) {
                                    return new ESignatureBinding((ConstraintLayout) view, closeButton, divider2,
                                            submitButton, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
