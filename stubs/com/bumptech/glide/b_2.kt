// Stand-in for com.bumptech.glide.b_2 (Glide's entry point, Glide.with) under its short name, and the request
// manager's load (o) it is called with: hands on to the real Glide (callers: SchoolsAdapter2, ImageAttachmentAdapter).
package com.bumptech.glide

import android.content.Context

object b_2 {
    /** Glide.with(context). */
    @JvmStatic
    fun d(context: Context): Requests = Requests(Glide.with(context))

    /** The request manager, with its load under the short name. */
    class Requests(private val manager: RequestManager) {
        /** RequestManager.load(model). */
        fun o(model: Any?): i_2 = i_2(manager.load(model))
    }
}
