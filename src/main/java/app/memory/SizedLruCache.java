/*
 * Size-bounded cache of ErrorMessage values that measures each entry by getSize, counting a null
 * value as 1. On removal it hands the value to the listener's recycler, and until listener is
 * assigned, removed values are not recycled.
 */
package app.memory;

import util.SizeBoundedCache;

import engine.ErrorMessage;

import engine.ResourceManager;

public final class SizedLruCache extends SizeBoundedCache {
    public ResourceManager listener;

    public SizedLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        ErrorMessage errorMessage = (ErrorMessage) value;
        ResourceManager manager = this.listener;
        if (manager != null && errorMessage != null) {
            manager.recycler.recycle(errorMessage, true);
        }
    }

    @Override
    public final int sizeOf(Object item) {
        ErrorMessage errorMessage = (ErrorMessage) item;
        if (errorMessage == null) {
            return 1;
        }
        return errorMessage.getSize();
    }
}
