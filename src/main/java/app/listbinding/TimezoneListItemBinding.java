// Generated-style view binding that the release build merged with others (the variant says which layout),
// written by hand: timezone_list_item (variant 2), whose root is its one view.
package app.listbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

public final class TimezoneListItemBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final View root;
    public final AppCompatCheckedTextView checkedItem;

    public TimezoneListItemBinding(View root, AppCompatCheckedTextView checkedItem, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkedItem = checkedItem;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
