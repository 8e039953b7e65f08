/*
 * Runs the wrapped click listener first, then dismisses the host bar when collapseOnClick is set,
 * so the listener acts while the bar is still showing.
 */
package app.ui.helpers;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final boolean collapseOnClick;
    public final ViewFactory host;
    public final View.OnClickListener listener;

    public ClickForwarder(View.OnClickListener listener, boolean collapseOnClick, ViewFactory host) {
        this.listener = listener;
        this.collapseOnClick = collapseOnClick;
        this.host = host;
    }

    @Override
    public final void onClick(View p0) {
        listener.onClick(p0);
        if (collapseOnClick) {
            host.dismiss();
        }
    }
}
