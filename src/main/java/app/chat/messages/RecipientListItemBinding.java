// Generated-style view binding, written by hand: recipient_list_item (a thread member with role and away message).
package app.chat.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class RecipientListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout flAwayMessageContainer;
    public final ImageView ivAvatar;
    public final FrameLayout ivAvatarUnavailable;
    public final TextView tvAwayMessage;
    public final TextView tvName;
    public final TextView tvRole;

    private RecipientListItemBinding(ConstraintLayout root, FrameLayout flAwayMessageContainer, ImageView ivAvatar, FrameLayout ivAvatarUnavailable, TextView tvAwayMessage, TextView tvName, TextView tvRole) {
        this.root = root;
        this.flAwayMessageContainer = flAwayMessageContainer;
        this.ivAvatar = ivAvatar;
        this.ivAvatarUnavailable = ivAvatarUnavailable;
        this.tvAwayMessage = tvAwayMessage;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecipientListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recipient_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecipientListItemBinding bind(View rootView) {
        int id = R.id.fl_away_message_container;
        FrameLayout flAwayMessageContainer = ViewBindings.findChildViewById(rootView, id);
        if (flAwayMessageContainer != null) {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
                id = R.id.iv_avatar_unavailable;
                FrameLayout ivAvatarUnavailable = ViewBindings.findChildViewById(rootView, id);
                if (ivAvatarUnavailable != null) {
                    id = R.id.tv_away_message;
                    TextView tvAwayMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tvAwayMessage != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.tv_role;
                            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
                            if (tvRole != null) {
                                return new RecipientListItemBinding((ConstraintLayout) rootView, flAwayMessageContainer, ivAvatar, ivAvatarUnavailable, tvAwayMessage, tvName, tvRole);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
