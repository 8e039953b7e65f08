package app.attachments;

/**
 * Indexes into attrs are array positions, so entries must keep their order.
 */
public abstract class AttachmentAttributes {

    /* Styleable attribute ids. */
    public static final int[] attrs = {2130969049};
}
