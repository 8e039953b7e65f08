// Stands in for Firebase Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics, not served) under its
// short name: a report sent to the data transport, with its session id (b) and the file it was read from (c).
package Di

import java.io.File

class b_2(@JvmField val a: Any?, @JvmField val b: String, @JvmField val c: File)
