// Generated-style view binding that the release build merged with others (the variant says which layout), written by hand: selection_dialog_list_item (variant 1), whose root is its one view; the caller inflates it.
package listitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class SelectionListItemBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final View root;
    public final AppCompatCheckedTextView checkedTextView;

    public SelectionListItemBinding(View root, AppCompatCheckedTextView checkedTextView, int variant) {
        this.variant = variant;
        this.root = root;
        this.checkedTextView = checkedTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
