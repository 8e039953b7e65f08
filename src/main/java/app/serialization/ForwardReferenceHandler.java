/*
 * PendingReference subclass that, besides the forward reference and class passed up to its parent,
 * keeps a raw value and an insertion-ordered map that starts empty.
 */
package app.serialization;

import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;

import ids.IdTracker;

import java.util.LinkedHashMap;

import refs.PendingReference;

public final class ForwardReferenceHandler extends PendingReference {
    public final Object rawValue;
    public final LinkedHashMap pending;

    public ForwardReferenceHandler(IdTracker idTracker, UnresolvedForwardReference unresolvedForwardReference, Class<?> cls, Object obj) {
        super(unresolvedForwardReference, cls);
        this.rawValue = obj;
        this.pending = new LinkedHashMap();
    }
}
