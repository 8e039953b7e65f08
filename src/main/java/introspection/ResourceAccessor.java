/*
 * Reads a value from a Yf.h_2 snapshot through the E member of its Yf.I_2 owner. kind 0 calls d0,
 * 1 calls P, 2 calls p0, and any other kind calls A and then B.
 */
package introspection;

import Yf.I_2;
import Yf.h_2;

public final class ResourceAccessor {
    public final int kind;
    public final I_2 owner;

    public ResourceAccessor(I_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object read(h_2 snapshot) {
        switch (this.kind) {
            case 0:
                return this.owner.E.d0(snapshot);
            case 1:
                return this.owner.E.P(snapshot);
            case 2:
                return this.owner.E.p0(snapshot);
            default:
                I_2 resourceState = this.owner;
                ObjectIdInfo objectIdInfo = resourceState.E.A(snapshot);
                // When A returns null, B is skipped and null is returned.
                if (objectIdInfo == null) {
                    return objectIdInfo;
                }
                return resourceState.E.B(snapshot, objectIdInfo);
        }
    }
}
