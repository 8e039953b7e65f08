package app.request;

public abstract class RequestBase {
    public final StreamItemType api;
    public String description = "";
    public boolean active;
    public String name = "";

    public RequestBase(StreamItemType streamItemType) {
        this.api = streamItemType;
    }

    public abstract String getName();

    public abstract String getDescription();
}
