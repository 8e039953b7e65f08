/*
 * Gives every implementing type a logManager constant bound to the shared LogManager instance.
 */
package app.logging;

public interface LogManagerHolder {
    LogManager logManager = LogManager.INSTANCE;
}
