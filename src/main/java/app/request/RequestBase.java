package app.request;

public abstract class RequestBase {
    /**
     * Fixed at construction; each subclass picks its stream item type through the constructor.
     */
    public final StreamItemType api;
    public String description = "";
    public boolean active;
    public String name = "";
    /** The post's translation, shown instead of its own text while showTranslation is on (the streams screen's translate button). */
    public boolean showTranslation;
    /**
     * Empty rather than null until a translation is set.
     */
    public String translatedTitle = "";
    public String translatedBody = "";
    /** The language the post is translated into: the device's. */
    public java.util.Locale language = java.util.Locale.getDefault();

    public RequestBase(StreamItemType streamItemType) {
        this.api = streamItemType;
    }

    public abstract String getName();

    public abstract String getDescription();
}
