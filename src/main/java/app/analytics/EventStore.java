/*
 * Keeps a lock object and an insertion-ordered map shared by every instance, plus a buffer that
 * each instance owns.
 */
package app.analytics;

import app.session2.GetCurrentSchoolUseCase;
import java.util.LinkedHashMap;

public final class EventStore {

    public static final Object lock = new Object();
    public static final LinkedHashMap entries = new LinkedHashMap();


    public final GetCurrentSchoolUseCase buffer = new GetCurrentSchoolUseCase(8);
}
