/*
 * Callback interface with one method that receives a boolean state value.
 */
package app.listeners;

public interface StateListener {
    void onStateChanged(boolean state);
}
