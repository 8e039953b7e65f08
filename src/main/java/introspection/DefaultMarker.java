/*
 * A single shared instance of an If.s_2 subclass that adds no members.
 */
package introspection;

public final class DefaultMarker extends If.s_2 {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
