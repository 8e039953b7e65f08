/*
 * Moves keyboard focus into an OTP view when it is clicked. Variant 0 sends touch focus to the
 * first field, if there is one. Any other variant acts only when the clicked view is disabled, and
 * then focuses the first enabled field.
 */
package app.ui.helpers;

import android.view.View;
import android.widget.EditText;

import com.branelor.core.ui.customviews.OtpView;

import java.util.Iterator;

public final class OtpFocusListener implements View.OnClickListener {
    public final int variant;
    public final OtpView view;

    public OtpFocusListener(OtpView otpView, int i) {
        this.variant = i;
        this.view = otpView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        OtpView otpView = this.view;
        switch (i) {
            case 0: {
                EditText editText = (EditText) kotlin.collections.CollectionsKt.firstOrNull(otpView.getEditTexts());
                if (editText != null) {
                    editText.requestFocusFromTouch();
                }
                break;
            }
            default: {
                // Here view is the clicked view passed in, not the stored OtpView, which the local
                // otpView holds.
                if (!view.isEnabled()) {
                    // focus the first enabled field
                    Iterator it = otpView.getEditTexts().iterator();
                    EditText firstEnabled;
                    // Scans the fields in order and stops at the first enabled one. With fields
                    // disabled, enabled, enabled, the second is chosen; an empty or fully disabled
                    // list leaves null, and nothing gets focus.
                    while (true) {
                        if (it.hasNext()) {
                            EditText next = (EditText) it.next();
                            if (!next.isEnabled()) {
                                continue;
                            } else {
                                firstEnabled = next;
                                break;
                            }
                        } else {
                            firstEnabled = null;
                            break;
                        }
                    }
                    if (firstEnabled != null) {
                        firstEnabled.requestFocus();
                    }
                }
                break;
            }
        }
    }
}
