// Stands in for kotlinx-coroutines-android's internal HandlerContext (the Main dispatcher over an Android
// Handler) under the short name the merged class app.callbacks.FeedRenderer uses: D is its handler (case 21
// takes a timed-out block off it).
package fm

import android.os.Handler

class d_2(@JvmField val D: Handler)
