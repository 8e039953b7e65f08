/*
 * Seven singleton MessageTypeKind values, created once when the class loads, in the order Text,
 * Image, Video, File2, Link, Poll, Unknown. They carry no data of their own, so callers tell them
 * apart by reference.
 */
package app.chat2;

public final class MessageTypeKind extends MessageOption {
    public static final MessageTypeKind File2;
    public static final MessageTypeKind Image;
    public static final MessageTypeKind Link;
    public static final MessageTypeKind Poll;
    public static final MessageTypeKind Text;
    public static final MessageTypeKind Video;
    public static final MessageTypeKind Unknown;

    static {
        // Each constant is a separate new object, so == between two different constants is false.
        MessageTypeKind kind = new MessageTypeKind();
        Text = kind;
        MessageTypeKind kind2 = new MessageTypeKind();
        Image = kind2;
        MessageTypeKind kind3 = new MessageTypeKind();
        Video = kind3;
        MessageTypeKind kind4 = new MessageTypeKind();
        File2 = kind4;
        MessageTypeKind kind5 = new MessageTypeKind();
        Link = kind5;
        MessageTypeKind kind6 = new MessageTypeKind();
        Poll = kind6;
        MessageTypeKind kind7 = new MessageTypeKind();
        Unknown = kind7;
    }
}
