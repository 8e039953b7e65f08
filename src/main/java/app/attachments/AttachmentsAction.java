/*
 * Marker interface with no members; implementers share only this type.
 */
package app.attachments;

public interface AttachmentsAction {
}
