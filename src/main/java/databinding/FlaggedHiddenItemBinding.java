// Generated-style view binding that the release build merged for several layouts (the variant says which), written by hand: received_message_flagged_hidden_item (0), sent_message_flagged_hidden_item (1); the caller inflates them.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FlaggedHiddenItemBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatTextView body;
    public final FloatingActionButton ivFlaggedAvatar;

    public FlaggedHiddenItemBinding(ConstraintLayout root, AppCompatTextView body, FloatingActionButton ivFlaggedAvatar, int variant) {
        this.variant = variant;
        this.root = root;
        this.body = body;
        this.ivFlaggedAvatar = ivFlaggedAvatar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
