// Stands in for the LaunchDarkly Android SDK's Timber log channel (launchdarkly-android-client-sdk, not
// served) under its R8 name A_2: a tj.a_2 channel named by the SDK whose lines go to Timber; C records
// that the SDK's logging is set up.
package com.launchdarkly.sdk.android

import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class A_2(private val name: String) : tj.a_2 {
    override fun log(level: Int, message: Any?) {
        Timber.tag(name).log(level, message?.toString())
    }

    companion object {
        @JvmField
        val C = AtomicBoolean(false)
    }
}
