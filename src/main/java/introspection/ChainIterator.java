/*
 * Iterates in one of two modes chosen by kind. With kind 0 it walks a chain of J3.e_2 nodes
 * starting at current, returning each node's e and moving to its f until current is null. With any
 * other kind, current must hold an Iterator, and each element is passed through and cast to
 * String. Removal throws in both modes. Callers must set current before the first hasNext or next.
 */
package introspection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChainIterator implements Iterator {
    public Object current;
    public final int kind;

    public ChainIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.current != null;
            default:
                // With a non-zero kind, a null or non-Iterator current throws here.
                return ((Iterator) this.current).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                J3.e_2 node = (J3.e_2) this.current;
                if (node == null) {
                    throw new NoSuchElementException();
                }
                this.current = node.f;
                return node.e;
            default:
                // An element that is not a String throws ClassCastException.
                return (String) ((Iterator) this.current).next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }
}
