package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, int variant) {
        this.variant = variant;
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
