/*
 * Routes a click on an embedded permission prompt to one of its two callbacks, chosen by variant.
 * Variants 0 and 3 invoke onCancelClickListener, while 1, 2 and any other value, such as 7, invoke
 * onAcceptClickListener. The callbacks are read from the embedded view at click time, not when the
 * listener is built.
 */
package app.ui.helpers;

import android.view.View;

import com.branelor.core.ui.customviews.PermissionEmbedded;

public final class PermissionClickListener implements View.OnClickListener {
    public final int variant;
    public final PermissionEmbedded embedded;

    public PermissionClickListener(PermissionEmbedded permissionEmbedded, int i) {
        this.variant = i;
        this.embedded = permissionEmbedded;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        switch (i) {
            case 0:
                this.embedded.onCancelClickListener.invoke();
                break;
            case 1:
                this.embedded.onAcceptClickListener.invoke();
                break;
            case 2:
                this.embedded.onAcceptClickListener.invoke();
                break;
            case 3:
                this.embedded.onCancelClickListener.invoke();
                break;
            default:
                this.embedded.onAcceptClickListener.invoke();
                break;
        }
    }
}
