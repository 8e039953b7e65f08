/*
 * Deferred composable call that forwards a title, subtitle, ClassesViewModel, click handler and
 * content lambda to one composable function when the composer invokes it.
 */
package app.chat2;

public final class ScreenContentComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 content;
    public final String subtitle;
    public final String title;
    public final ClassesViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onClick;
    public ScreenContentComposable(String title, String subtitle, ClassesViewModel vm, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function3 content, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.viewModel = vm;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer setup = (androidx.compose.runtime.Composer) obj;
        // The flags are computed from the constant 1 alone, so every call passes the same value
        // whatever earlier state there was.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        com.bumptech.glide.c_2.h(title, subtitle, viewModel, onClick, content, setup, changed);
        return kotlin.Unit.INSTANCE;
    }
}
