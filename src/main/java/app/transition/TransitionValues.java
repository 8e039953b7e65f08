/*
 * Holds what was captured for one view during a transition: a string-keyed map of values and the
 * transitions that target the view. Two instances are equal only when they refer to the very same
 * view object and have equal maps.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues {

    public final HashMap values = new HashMap();

    public final View view;

    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        } else {
            TransitionValues that = (TransitionValues) other;
            return this.view == that.view && this.values.equals(that.values);
        }
    }

    @Override
    public int hashCode() {
        // Combines the view's hash with the map's hash; a null view makes this throw
        // NullPointerException.
        return 31 * this.view.hashCode() + this.values.hashCode();
    }

    @Override
    public String toString() {
        String header;

        // The header is the hex of hashCode, for example hash 255 gives TransitionValues@ff:.
        header = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        header = header + "    view = " + this.view + "\n";
        String returnValue = header + "    values:";
        Iterator keys = this.values.keySet().iterator();

        while (keys.hasNext()) {
            Object key = keys.next();
            // Keys are cast to String, so a key of any other type throws ClassCastException.
            String name = (String) key;
            returnValue = returnValue + "    " + name + ": " + this.values.get(name) + "\n";
        }

        return returnValue;
    }
}
