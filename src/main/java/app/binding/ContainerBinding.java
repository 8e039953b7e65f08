// Generated-style view binding that the release build merged for several layouts (the variant says which),
// written by hand: dialog_staff_user (4), image_attachment_list_item (5), forms_v2_list_item (6),
// activity_log_list_item (7), main_activity (9), filters_dialog (10); the callers inflate them.
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ViewGroup root;
    public final ViewGroup ROOT;

    // The first view: cancel button, delete button, item container, timestamp, clear button
    public final View button;
    public final View deleteButton;
    public final View constraintContainer;
    public final View timeStamp;
    public final View clearButton;

    // The second view: take-me-there button, image, name, earned points, filter chips
    public final View button1;
    public final View imageView;
    public final View textViewName;
    public final View tvEarnedPoints;
    public final View chipGroup;

    // main_activity (9): the settings-override button and the app-update progress bar
    public final View overrideSettings;
    public final ProgressBar progressUpdate;

    public ContainerBinding(ViewGroup root, View view, View view2, int variant) {
        this.variant = variant;
        this.root = root;
        this.ROOT = root;
        this.button = view;
        this.deleteButton = view;
        this.constraintContainer = view;
        this.timeStamp = view;
        this.clearButton = view;
        this.button1 = view2;
        this.imageView = view2;
        this.textViewName = view2;
        this.tvEarnedPoints = view2;
        this.chipGroup = view2;
        this.overrideSettings = view;
        this.progressUpdate = view2 instanceof ProgressBar ? (ProgressBar) view2 : null;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
