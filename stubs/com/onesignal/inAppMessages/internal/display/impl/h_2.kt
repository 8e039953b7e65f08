// Stand-in for the minified OneSignal in-app WebView manager's page-metadata callback (WebViewManager in
// OneSignal 5.x). No OneSignal backend serves in-app messages here, so it only keeps the metadata the
// page reported.
package com.onesignal.inAppMessages.internal.display.impl

class h_2 {
    @Volatile
    var lastPageMetaData: String? = null
        private set

    companion object {
        @JvmStatic
        fun a(manager: h_2, value: String?) {
            manager.lastPageMetaData = value
        }
    }
}
