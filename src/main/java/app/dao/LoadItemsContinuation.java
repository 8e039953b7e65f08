/*
 * Holds the suspension state for NotificationGroupDao.syncNotificationGroups. On resume it stores
 * the incoming result and calls that method again, with null as its first argument and this object
 * as the continuation.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemsContinuation extends ContinuationImpl {
    public List items;
    public NotificationGroupDao parent;
    /**
     * The dao whose method is called again; items and parent are only declared here and are not
     * read or written.
     */
    public final NotificationGroupDao repository;
    public Object result;
    public int label;

    public LoadItemsContinuation(NotificationGroupDao notificationGroupDao, Continuation continuation) {
        super(continuation);
        this.repository = notificationGroupDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes from this state
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncNotificationGroups(null, this);
    }
}
