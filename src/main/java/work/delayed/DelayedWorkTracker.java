package work.delayed;

import logging.LogUtil;
import logging.Logger2;
import timing.Clock;

import java.util.HashMap;

/**
 * Tracks delayed work.
 */
public final class DelayedWorkTracker {

    public static final String TAG = LogUtil.tagWithPrefix("DelayedWorkTracker");

    public final WorkScheduler workScheduler;
    public final Clock clock;
    public final HashMap pendingWork;
    public final Logger2 logger;

    public DelayedWorkTracker(final WorkScheduler workScheduler, final Clock clock, final Logger2 logger) {
        this.workScheduler = workScheduler;
        this.clock = clock;
        this.logger = logger;
        pendingWork = new HashMap<>();
    }
}
