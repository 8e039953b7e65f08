// Stand-in for the minified OneSignal in-app animation helper (OneSignalAnimate's colour animator
// update listener in OneSignal 5.x): paints the view with the animator's current colour.
package com.onesignal.inAppMessages.internal.display.impl

import android.animation.ValueAnimator
import android.view.View

object f_2 {
    @JvmStatic
    fun a(view: View, animation: ValueAnimator) {
        view.setBackgroundColor(animation.animatedValue as Int)
    }
}
