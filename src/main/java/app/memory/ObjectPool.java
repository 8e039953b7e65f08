/*
 * Keeps released PooledEntry objects in an ArrayDeque, clearing both of their fields first so a
 * pooled entry keeps no references. release is synchronized so concurrent calls share the deque
 * without corrupting it.
 */
package app.memory;

import util.AppController;

import pooled.PooledEntry;

import java.util.ArrayDeque;

public final class ObjectPool {

    public final ArrayDeque queue;

    public ObjectPool(int mode) {
        switch (mode) {
            case 1:
                char[] chars = AppController.charTable;
                this.queue = new ArrayDeque(0);
                return;
            default:
                this.queue = new ArrayDeque();
                return;
        }
    }

    public synchronized void release(PooledEntry entry) {
        entry.first = null;
        entry.second = null;
        this.queue.offer(entry);
    }
}
