/*
 * Holds the work Scheduler, Clock and RunnableScheduler it is given, plus a HashMap that starts
 * empty; no method other than the constructor reads or changes them.
 */
package work.delayed;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

/**
 * Tracks delayed work.
 */
public final class DelayedWorkTracker {

    /**
     * Log tag built with WorkManager's Logger prefix helper.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler workScheduler;
    public final Clock clock;
    public final HashMap pendingWork;
    public final RunnableScheduler logger;

    public DelayedWorkTracker(final Scheduler workScheduler, final Clock clock, final RunnableScheduler logger) {
        this.workScheduler = workScheduler;
        this.clock = clock;
        this.logger = logger;
        pendingWork = new HashMap<>();
    }
}
