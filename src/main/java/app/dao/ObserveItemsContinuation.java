/*
 * Holds the suspension state for SchoolDao.replaceSchools. On resume it stores the incoming result
 * and calls replaceSchools again, with a null first argument and this object as the continuation.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveItemsContinuation extends ContinuationImpl {
    public List items;
    public SchoolDao parent;
    /**
     * Set once in the constructor; items and parent are not used in this class.
     */
    public final SchoolDao repository;
    public Object result;
    public int label;

    public ObserveItemsContinuation(SchoolDao schoolDao, Continuation continuation) {
        super(continuation);
        this.repository = schoolDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes from this state
        this.label |= Integer.MIN_VALUE;
        return this.repository.replaceSchools(null, this);
    }
}
