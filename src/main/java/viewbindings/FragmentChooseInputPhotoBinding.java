// Generated-style view binding that the release build merged with others (the variant says which layout),
// written by hand: fragment_choose_input_photo (variant 1).
package viewbindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class FragmentChooseInputPhotoBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ViewGroup root;
    public final View cvOpenCamera;
    public final View cvOpenGallery;

    public FragmentChooseInputPhotoBinding(ViewGroup root, View view, View view2, int variant) {
        this.variant = variant;
        this.root = root;
        this.cvOpenCamera = view;
        this.cvOpenGallery = view2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
