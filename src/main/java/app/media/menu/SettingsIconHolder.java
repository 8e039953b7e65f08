package app.media.menu;

public abstract class SettingsIconHolder {
    public static final e0.b_2 settingsIcon;

    static {
        SettingsIconComposable settingsIconComposable = SettingsIconComposable.INSTANCE;
        settingsIcon = new e0.b_2(71070107, settingsIconComposable, false);
    }

}
