/*
 * Five database lifecycle callback kinds, listed from configure through open.
 */
package app.db.lifecycle;

public enum DatabaseCallbackEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN;

    DatabaseCallbackEvent() {
    }

}
