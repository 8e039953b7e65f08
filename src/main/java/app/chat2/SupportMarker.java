/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package app.chat2;

public interface SupportMarker {}
