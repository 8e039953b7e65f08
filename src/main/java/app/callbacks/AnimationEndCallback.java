/*
 * Runs when the wrapped animated vector drawable finishes. It then starts observing the forms view
 * model's status LiveData with an AnimatedIconStatusObserver, tied to the fragment's view
 * lifecycle. The observer is given the LiveData, the drawable, the fragment and this callback.
 */
package app.callbacks;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import com.branelor.media.forms.ui.FormsFragment;

public final class AnimationEndCallback extends Animatable2.AnimationCallback {
    public final FormsFragment forms;
    public final AnimatedVectorDrawable target;
    public final AnimationEndCallback self = this;

    public AnimationEndCallback(FormsFragment formsFragment, AnimatedVectorDrawable vectorDrawable) {
        forms = formsFragment;
        target = vectorDrawable;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        LiveData liveData = forms.getViewModel().status;

        AnimatedIconStatusObserver observer =
                new AnimatedIconStatusObserver(liveData, target, forms, self);
        // getViewLifecycleOwner needs the fragment's view to exist when the animation ends, and
        // the observer is dropped when that view's lifecycle ends.
        liveData.observe(forms.getViewLifecycleOwner(), observer);
    }
}
