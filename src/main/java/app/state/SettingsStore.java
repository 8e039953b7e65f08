/*
 * Holds one insertion-ordered map, empty at construction and never replaced.
 */
package app.state;

import java.util.LinkedHashMap;

public final class SettingsStore {
    public final LinkedHashMap baseUrl;

    public SettingsStore() {
        this.baseUrl = new LinkedHashMap();
    }
}
