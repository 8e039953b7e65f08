/*
 * A ScheduledExecutorService that never runs work: execute and shutdown do nothing, and tasks
 * handed to submit, invokeAll, invokeAny or schedule are ignored. The kind field chooses how it
 * answers. With 0, queries return null or false. With any other value, lists come back new and
 * empty, the executor reports itself shut down and terminated, and the schedule methods return a
 * NoopScheduledFuture. The submit and invokeAny methods return null for every kind. No state
 * changes after construction, so the calls can be made in any order.
 */
package executor;

import futures.NoopScheduledFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NoopScheduledExecutor implements ScheduledExecutorService {

    // 0: every query answers null or false; any other value: empty results and a terminated state.
    public final int kind;

    public NoopScheduledExecutor(final int kind) {
        this.kind = kind;
    }

    @Override
    public void shutdown() {

    }

    @Override
    public List<Runnable> shutdownNow() {
        // With kind 0 this returns null instead of a list, so callers must handle null; kind 1,
        // for example, gives an empty ArrayList.
        switch (kind) {
            case 0:
                return null;
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public boolean isShutdown() {
        // Reports true for any nonzero kind from construction on, because shutdown changes
        // nothing.
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean isTerminated() {
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit unit) {
        // Returns at once without waiting; the timeout and unit are ignored.
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public <T> Future<T> submit(final Callable<T> task) {
        // Returns null for every kind, and the task is never run.
        return null;
    }

    @Override
    public <T> Future<T> submit(final Runnable task, final T result) {
        return null;
    }

    @Override
    public Future<?> submit(final Runnable task) {
        return null;
    }

    @Override
    public <T> List<Future<T>> invokeAll(final Collection<? extends Callable<T>> tasks) {
        // A new list is built on each call, and no futures are added to it, however many tasks are
        // passed.
        switch (kind) {
            case 0:
                return null;
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public <T> List<Future<T>> invokeAll(final Collection<? extends Callable<T>> tasks, final long timeout, final TimeUnit unit) {
        switch (kind) {
            case 0:
                return null;
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public <T> T invokeAny(final Collection<? extends Callable<T>> tasks) {
        // Returns null for every kind without calling any of the tasks, even when the collection
        // is not empty.
        return null;
    }

    @Override
    public <T> T invokeAny(final Collection<? extends Callable<T>> tasks, final long timeout, final TimeUnit unit) {
        return null;
    }

    /**
     * The command is ignored, so nothing passed here ever runs.
     */
    @Override
    public void execute(final Runnable command) {

    }

    private void runTask(final Runnable task) {

    }

    private void drainQueue() {

    }

    private void rejectTask(final Runnable task) {

    }

    private void closeQueue() {

    }

    @Override
    public ScheduledFuture<?> schedule(final Runnable task, final long delay, final TimeUnit unit) {
        // Kind 0 yields null; any other kind gets a new NoopScheduledFuture on each call, and the
        // delay is ignored.
        switch (kind) {
            case 0:
                return null;
            default:
                return new NoopScheduledFuture();
        }
    }

    @Override
    public <T> ScheduledFuture<T> schedule(final Callable<T> task, final long delay, final TimeUnit unit) {
        switch (kind) {
            case 0:
                return null;
            default:
                return new NoopScheduledFuture();
        }
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable task, final long initialDelay, final long period, final TimeUnit unit) {
        switch (kind) {
            case 0:
                return null;
            default:
                return new NoopScheduledFuture();
        }
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable task, final long initialDelay, final long delay, final TimeUnit unit) {
        switch (kind) {
            case 0:
                return null;
            default:
                return new NoopScheduledFuture();
        }
    }
}
