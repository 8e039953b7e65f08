package app.logging;

/**
 * Severity of a logged event.
 */
public enum LogLevel {
    /**
     * Declared from least to most severe, so ordinal() and compareTo rise with severity.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
