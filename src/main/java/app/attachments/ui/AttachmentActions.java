/*
 * Contract for reacting to an attachment, keyed by a string, being opened or shared.
 */
package app.attachments.ui;

public interface AttachmentActions {

    void onAttachmentOpened(String str);

    void onAttachmentShared(String str);
}
