// Stand-in for a property builder of the app's copy of Jackson's internals, under the short name a release build
// gave it: E is its annotation introspector, whose per-member lookups introspection.ResourceAccessor reads: d0,
// P and p0 (one annotation's value each), A (the member's object id, or null) and B (that object id as a
// reference). Only those members are called.
package Yf;

import introspection.ObjectIdInfo;

public final class I_2 {
    public Introspector E;

    public interface Introspector {
        Object d0(h_2 member);

        Object P(h_2 member);

        Object p0(h_2 member);

        ObjectIdInfo A(h_2 member);

        ObjectIdInfo B(h_2 member, ObjectIdInfo objectIdInfo);
    }
}
