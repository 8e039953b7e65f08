/*
 * Declares SettingsCallback, an interface with no members or constants.
 */
package app.settings;

public interface SettingsCallback {
}
