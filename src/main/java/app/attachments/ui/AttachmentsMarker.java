/*
 * Empty marker interface with no members, so implementing it adds no behavior.
 */
package app.attachments.ui;

public interface AttachmentsMarker {
}
