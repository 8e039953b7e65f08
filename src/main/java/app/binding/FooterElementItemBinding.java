// Generated-style view binding of footer_element_item, written by hand: the forms v2 form's footer row (the submit
// button and the privacy policy link) as QuestionsAdapter binds it.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;

public final class FooterElementItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView privacyPolicyLink;
    public final MaterialButton submitButton;

    private FooterElementItemBinding(ConstraintLayout rootView, TextView privacyPolicyLink, MaterialButton submitButton) {
        this.rootView = rootView;
        this.privacyPolicyLink = privacyPolicyLink;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FooterElementItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.footer_element_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FooterElementItemBinding bind(View view) {
        int id = R.id.privacy_policy_link;
        TextView privacyPolicyLink = ViewBindings.findChildViewById(view, id);
        if (privacyPolicyLink != null) {
            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                return new FooterElementItemBinding((ConstraintLayout) view, privacyPolicyLink, submitButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
