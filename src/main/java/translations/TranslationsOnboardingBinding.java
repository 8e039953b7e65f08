// Generated-style view binding that the release build merged with others (the variant says which layout),
// written by hand: translations_onboarding_dialog (variant 1).
package translations;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class TranslationsOnboardingBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ViewGroup layout;
    public final View composeView;

    public TranslationsOnboardingBinding(ViewGroup layout, View composeView, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
