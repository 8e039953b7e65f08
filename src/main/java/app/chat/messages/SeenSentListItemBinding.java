// Generated-style view binding, written by hand: seen_sent_list_item (a participant who was sent / has seen a message).
package app.chat.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class SeenSentListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAvatar;
    public final ImageView ivStatus;
    public final TextView tvName;
    public final TextView tvRole;

    private SeenSentListItemBinding(ConstraintLayout root, ImageView ivAvatar, ImageView ivStatus, TextView tvName, TextView tvRole) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivStatus = ivStatus;
        this.tvName = tvName;
        this.tvRole = tvRole;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SeenSentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seen_sent_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeenSentListItemBinding bind(View rootView) {
        int id = R.id.iv_avatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus != null) {
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tv_role;
                    TextView tvRole = ViewBindings.findChildViewById(rootView, id);
                    if (tvRole != null) {
                        return new SeenSentListItemBinding((ConstraintLayout) rootView, ivAvatar, ivStatus, tvName, tvRole);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
