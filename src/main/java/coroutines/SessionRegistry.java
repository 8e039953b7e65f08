/*
 * Keeps one static, insertion-ordered map shared by every user of the class.
 */
package coroutines;

import java.util.LinkedHashMap;

public abstract class SessionRegistry {
    public static final LinkedHashMap activeJobs = new LinkedHashMap();
}
