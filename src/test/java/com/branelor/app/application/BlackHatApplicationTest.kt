package com.branelor.app.application

import android.app.NotificationManager
import android.content.Context
import bootstrap.AppBootstrap
import logging.ExternalLoggerTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 1: the app's start, as Android runs it from the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class BlackHatApplicationTest {

    @Test
    fun onCreateBuildsTheGraphAndRunsToItsEnd() {
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication

        assertTrue(app.initialized)
        assertEquals("1168MI", app.managerFunctions.getSku(""))
        assertTrue(Vm.c_2.c.any { it is ExternalLoggerTree })
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel(AppBootstrap.DEFAULT_CHANNEL_ID))
    }
}
