package app.logging;

/**
 * Audience a logged event is meant for.
 */
public enum LogAudience {
    /**
     * Reordering these constants changes ordinal() and compareTo results wherever they are stored
     * or compared.
     */
    USER,
    MAINTAINER,
    TELEMETRY
}
