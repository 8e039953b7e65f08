/*
 * Holds one ComposableLambdaImpl built once in the static initializer around
 * SettingsIconComposable.INSTANCE, so every use shares the same lambda object.
 */
package app.media.menu;

public abstract class SettingsIconHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl settingsIcon;

    static {
        SettingsIconComposable settingsIconComposable = SettingsIconComposable.INSTANCE;
        settingsIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(71070107, false, settingsIconComposable);
    }

}
