/*
 * Suspension frame for AthleticsScoresLoader.loadScores that keeps the key, the name, a
 * ProgressTracker, a start index and a count across suspensions. Here the resumed value goes into
 * state, and the step label with its resume bit goes into flags. invokeSuspend then re-enters
 * loadScores with this frame.
 */
package chat.sync;

import progress.ProgressTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public String key;
    public String name;
    public ProgressTracker progress;
    public int startIndex;
    public int count;
    public Object state;
    public final AthleticsScoresLoader syncer;
    public int flags;

    public SyncContinuation(AthleticsScoresLoader athleticsScoresLoader, ContinuationImpl continuation) {
        super(continuation);
        this.syncer = athleticsScoresLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // sign bit marks a resumed call
        this.flags |= Integer.MIN_VALUE;
        return this.syncer.loadScores(null, null, 0, 0, this);
    }
}
