/*
 * Back-navigation callback bound to a ComposeView. invoke looks up the NavController that owns
 * that view and navigates with it.
 */
package app.chat2;

import androidx.compose.ui.platform.ComposeView;

public final class NavControllerAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ComposeView view;
    public NavControllerAction(ComposeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2, and any other value apart from 1, call navigateUp. Only kind 1 calls
        // popBackStack, and its boolean result is discarded. The lookup throws
        // IllegalStateException if the view has no NavController.
        switch (this.kind) {
            case 0:
                androidx.navigation.Navigation.findNavController(this.view).navigateUp();
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.navigation.Navigation.findNavController(this.view).popBackStack();
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.navigation.Navigation.findNavController(this.view).navigateUp();
                return kotlin.Unit.INSTANCE;
            default:
                androidx.navigation.Navigation.findNavController(this.view).navigateUp();
                return kotlin.Unit.INSTANCE;
        }
    }
}
