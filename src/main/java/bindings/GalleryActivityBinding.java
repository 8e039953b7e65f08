// Generated-style view binding that the release build merged with others (the variant says which layout),
// written by hand: gallery_activity (variant 12).
package bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class GalleryActivityBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ViewGroup root;
    public final View fabGalleryActivityClose;
    public final View tvGalleryCounter;
    public final View vpGalleryActivity;

    public GalleryActivityBinding(ViewGroup root, View view, View view2, View view3, int variant) {
        this.variant = variant;
        this.root = root;
        this.fabGalleryActivityClose = view;
        this.tvGalleryCounter = view2;
        this.vpGalleryActivity = view3;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
