// Generated-style view binding, written by hand, for res/layout/consult_terms_of_use_fragment.xml (variant 8):
// the close button and the web view the terms are shown in; ConsultTermsOfUseFragment inflates the layout.
package viewbindings;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ContainerBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ViewGroup root;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final WebView webView;

    public ContainerBinding(@NonNull ViewGroup root, @NonNull MaterialButton primaryButton, @NonNull WebView webView, int variant) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.webView = webView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
