/*
 * Two constants, EVENT and IDENTIFY, with ordinals 0 and 1 in declaration order.
 */
package app.analytics;

public enum EventType {
    EVENT,
    IDENTIFY
}
