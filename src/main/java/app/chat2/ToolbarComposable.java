/*
 * Deferred composable call that stores ten toolbar arguments. When the composer invokes it, it
 * forwards them unchanged, with updated change flags, to one composable function.
 */
package app.chat2;

public final class ToolbarComposable implements kotlin.jvm.functions.Function2 {
    public final String actionLabel;
    public final int changed;
    public final String contentDescription;
    public final String tag;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isSelected;

    /**
     * actionVisibleLabel is stored as actionLabel, and the other arguments keep their names.
     * changed is kept for the flag update in invoke.
     */
    public ToolbarComposable(String title, String subtitle, String actionVisibleLabel, String contentDescription, String tag, boolean isEnabled, boolean isVisible, boolean isSelected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionVisibleLabel;
        this.contentDescription = contentDescription;
        this.tag = tag;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer setup = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is added before the update, so changed 4 becomes updateChangedFlags(5), while
        // changed 5 stays updateChangedFlags(5).
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        com.bumptech.glide.c_2.d(this.title, this.subtitle, this.actionLabel, this.contentDescription, this.tag, this.isEnabled, this.isVisible, this.isSelected, this.modifier, this.onClick, setup, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
