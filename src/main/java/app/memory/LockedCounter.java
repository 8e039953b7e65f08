/*
 * Holds a mutable int count beside its own ReentrantLock; this class never takes the lock itself.
 */
package app.memory;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public int count;

    public final ReentrantLock lock = new ReentrantLock();
}
