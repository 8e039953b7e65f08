/*
 * Marker interface with no methods, so implementing it requires no code.
 */
package app.chat2;

public interface ChatStateCallback {
}
