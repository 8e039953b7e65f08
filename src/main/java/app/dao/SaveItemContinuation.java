/*
 * Holds the suspension state for DeviceDao.syncDevice. On resume it stores the incoming result and
 * calls syncDevice again, with a null first argument and this object as the continuation.
 */
package app.dao;

import app.data.entity.NotificationDeviceEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveItemContinuation extends ContinuationImpl {
    public DeviceDao parent;
    /**
     * Not read or written here; this class uses only repository, result and label.
     */
    public NotificationDeviceEntity item;
    public Object result;
    public final DeviceDao repository;
    public int label;

    public SaveItemContinuation(DeviceDao deviceDao, Continuation continuation) {
        super(continuation);
        this.repository = deviceDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes from this state
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncDevice(null, this);
    }
}
