package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.chippewahillsmi.R;

import androidx.viewbinding.ViewBinding;

public final class ErrorBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;

    public ErrorBinding(ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    public ErrorBinding(ConstraintLayout rootView, View view, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    public static ErrorBinding bind(View rootView) {
        int id = R.id.imageView;
        if (((ImageView) com.bumptech.glide.c_2.t(R.id.imageView, rootView)) != null) {
            id = R.id.tv_error_message;
            if (((TextView) com.bumptech.glide.c_2.t(R.id.tv_error_message, rootView)) != null) {
                return new ErrorBinding((ConstraintLayout) rootView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 3:
                return this.rootView;
            case 4:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
