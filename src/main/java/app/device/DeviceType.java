/*
 * Fixed set of device categories, ending with OTHER as the catch-all.
 */
package app.device;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV,
    DESKTOP,
    GAMING_CONSOLE,
    BOT,
    OTHER
}
