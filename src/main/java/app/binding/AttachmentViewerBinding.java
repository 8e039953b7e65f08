// Generated-style view binding of the attachment viewer (what the release build generates), written by hand:
// attachment_viewer_fragment.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class AttachmentViewerBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageButton nextAttachmentButton;
    public final ImageButton previousAttachmentButton;
    public final MaterialToolbar topAppBar;
    public final ViewPager viewPager;

    private AttachmentViewerBinding(ConstraintLayout rootView, ImageButton nextAttachmentButton, ImageButton previousAttachmentButton, MaterialToolbar topAppBar, ViewPager viewPager) {
        this.rootView = rootView;
        this.nextAttachmentButton = nextAttachmentButton;
        this.previousAttachmentButton = previousAttachmentButton;
        this.topAppBar = topAppBar;
        this.viewPager = viewPager;
    }

    public static AttachmentViewerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AttachmentViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.attachment_viewer_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AttachmentViewerBinding bind(View view) {
        int i = R.id.next_attachment_button;
        ImageButton nextAttachmentButton = ViewBindings.findChildViewById(view, i);
        if (nextAttachmentButton != null) {
            i = R.id.previous_attachment_button;
            ImageButton previousAttachmentButton = ViewBindings.findChildViewById(view, i);
            if (previousAttachmentButton != null) {
                i = R.id.top_app_bar;
                MaterialToolbar topAppBar = ViewBindings.findChildViewById(view, i);
                if (topAppBar != null) {
                    i = R.id.view_pager;
                    ViewPager viewPager = ViewBindings.findChildViewById(view, i);
                    if (viewPager != null) {
                        return new AttachmentViewerBinding((ConstraintLayout) view, nextAttachmentButton, previousAttachmentButton, topAppBar, viewPager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
