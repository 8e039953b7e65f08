/*
 * Boots the Android application process: it resolves the Hilt component once, copies its services
 * into lateinit fields, and builds the worker factory map that WorkManager reads through
 * workManagerConfiguration. onCreate runs initializeComponents first, because every later step
 * reads those fields. For two client ids it then creates and registers a default Datadog SDK core
 * and a RUM monitor, and on API 30 and above it queues a "Send fatal ANR" task for the latest ANR
 * exit. It then attaches a tracking client, plants a logging tree, sets Firebase Analytics default
 * parameters, passes the SKU to Crashlytics, and starts the manager, network monitor, bootstrap
 * and lifecycle observers in that order.
 */
package com.branelor.app.application

import Cl.C_2
import Cl.I_2
import Cl.n_2
import Cl.y_2

import Hf.V_2

import dagger.hilt.android.internal.Contexts

import Te.j_2

import Xl.l

import Zh.d0_2
import Zh.p_2

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.datadog.android.rum.DdRumContentProvider
import com.google.firebase.analytics.FirebaseAnalytics

import androidx.work.Configuration.Provider as b_2

import ee.h_2
import ee.i_2

import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.ProcessLifecycleOwner

import le.e_2

import dagger.hilt.android.internal.managers.ApplicationComponentManager

import okhttp3.OkHttpClient as H_2

import com.google.firebase.FirebaseApp

import analytics2.AnalyticsTracker
import bootstrap.AppBootstrap
import callbacks.AppActivityLifeCycleCallbacks
import configinit.TrackingSetup
import app.di.AppComponent
import app.core.ComponentRoot
import app.di.ForegroundStateObserver
import hooks.ShutdownHook
import logger.LogForwarder
import logging.ExternalLoggerTree
import manager.ManagerFunctions
import network.NetworkMonitor
import platform.PlatformSetup
import startup.ApplicationStartup
import supplier.GraphSupplier
import tracking.TrackingClient
import tracking.TrackingConfigBuilder
import tracking.TrackingConfiguration

/**
 * Implements WorkManager's Configuration.Provider through the b_2 import alias, and exposes the
 * generated component through generatedComponent for Hilt entry points.
 */
class BlackHatApplication : Application(), b_2, dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Each lateinit field here stays unset until initializeComponents runs, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var taskExecutor: H_2

    lateinit var networkMonitor: NetworkMonitor

    lateinit var managerFunctions: ManagerFunctions

    lateinit var appLifecycleObserver: ForegroundStateObserver

    lateinit var messageBroker: CoroutineScope

    lateinit var analytics: AnalyticsTracker

    lateinit var appSku: String

    lateinit var workerRegistry: e2.a_2

    /**
     * Guards initializeComponents so the component is resolved and the fields are filled only the
     * first time.
     */
    var initialized = false

    val dependencyGraph: ApplicationComponentManager = ApplicationComponentManager(GraphSupplier(20, this))

    fun initializeComponents() {
        if (!initialized) {
            initialized = true
            // Holds three pairs in alternating slots, with a worker class name at each even index
            // and its factory at the next odd index, which d0_2.b later reads as 3 entries.
            val workerEntries = arrayOfNulls<Any>(6)
            workerEntries[0] = "com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker"
            // Both casts must succeed; a generated component that does not implement ComponentRoot
            // throws ClassCastException here.
            val component = (dependencyGraph.generatedComponent() as AppComponent) as ComponentRoot

            taskExecutor = component.taskExecutor.get()
            networkMonitor = component.networkMonitor.get()
            managerFunctions = component.managerFunctions.get()
            // Unlike the other fields, the observer is constructed directly instead of taken from
            // the component, and onCreate adds it to the process lifecycle at the end.
            appLifecycleObserver = ForegroundStateObserver()
            messageBroker = component.messageBroker.get()
            analytics = component.analytics.get()
            appSku = component.appSku.get()

            // Worker factories keyed by worker class name
            val workerActivation = component.workerActivation
            workerEntries[1] = workerActivation
            workerEntries[2] = "com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker"
            val notificationActivation = component.notificationActivation
            workerEntries[3] = notificationActivation
            workerEntries[4] = "com.branelor.chat.ui.worker.MessageThreadWorker"
            val interceptorActivation = component.interceptorActivation
            workerEntries[5] = interceptorActivation
            // Each worker name goes to p_2.c with the same factory object stored beside it in
            // workerEntries.
            p_2.c("com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker", workerActivation)
            p_2.c("com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker", notificationActivation)
            p_2.c("com.branelor.chat.ui.worker.MessageThreadWorker", interceptorActivation)
            val workerMap = d0_2.b(3, workerEntries, null)
            // This registry is the factory that workManagerConfiguration hands to WorkManager, so
            // it must be set before WorkManager asks for its configuration.
            workerRegistry = e2.a_2(workerMap)

            val application = Contexts.getApplication(component.applicationContextModule.applicationContext)
            PlatformSetup.install(application)
            ApplicationStartup(application)
        }
        // Sits outside the guard, so Application.onCreate runs on every call while the field setup
        // runs only once.
        super.onCreate()
    }

    // d4.b_2 is WorkManager's Configuration.Provider: WorkManager creates the app's workers through the graph's factories.
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerRegistry).build()

    override fun generatedComponent(): Any {
        return dependencyGraph.generatedComponent()
    }

    override fun onCreate() {
        // Must come first, because the rest of onCreate reads managerFunctions, analytics, appSku,
        // networkMonitor and appLifecycleObserver.
        initializeComponents()

        managerFunctions.setSku("1168MI")
        FirebaseApp.initializeApp(this)

        // The tracker is read here but is used after the client id block for every client id.
        val tracker = analytics
        val clientId = tracker.clientId
        // Datadog monitoring is only set up for these client ids
        if (clientId == 4484 || clientId == 8) {
            I_2.E()
            val firstPartyHosts = C_2.B
            val defaults = h_2.h
            var site = Xd.c_2.US1
            var batchSize = ee.d_2.SMALL
            var uploadFrequency = i_2.FREQUENT
            // The mask decides which values come from h_2.h: 0x1efe and 1 is 0, so crash reports
            // stay false; 0x1efe and 8 is 8, so batch size becomes defaults.b; 0x1efe and 0x10 is
            // 0x10, so upload frequency becomes defaults.c; 0x1efe and 0x100 is 0, so site stays
            // US1.
            val crashReportsEnabled = if ((0x1efe and 1) != 0) defaults.a else false
            if ((8 and 0x1efe) != 0) {
                batchSize = defaults.b
            }
            if ((0x1efe and 0x10) != 0) {
                uploadFrequency = defaults.c
            }
            if ((0x1efe and 0x100) != 0) {
                site = defaults.d
            }
            val backpressureStrategy = defaults.e
            val coreConfig = ee.g_2(crashReportsEnabled, batchSize, uploadFrequency, site, backpressureStrategy)
            val configuration = h_2(
                coreConfig,
                "DATADOG_CLIENT_TOKEN",
                "release",
                "release",
                null,
                true,
                firstPartyHosts
            )
            val trackerContext = tracker.context
            val registry = Xd.b_2.a
            // The registry map is read and written only while holding its lock, so at most one
            // core is stored under the default key.
            synchronized(registry) {
                @Suppress("UNCHECKED_CAST")
                val cores = registry.C as LinkedHashMap<String, Any?>
                if (cores["_dd.sdk_core.default"] as de.a_2? != null) {
                    V_2.B(Ce.d_2.a, Yd.b_2.WARN, Yd.c_2.USER, Xd.a_2.C, null, false, 56)
                } else {
                    // The key is built from "null/" plus the site's B value; when w returns null,
                    // no core is built and the ERROR branch runs.
                    val storageKey = Xd.b_2.b.w("null/" + coreConfig.d.B)
                    if (storageKey == null) {
                        V_2.B(Ce.d_2.a, Yd.b_2.ERROR, Yd.c_2.USER, Xd.a_2.D, null, false, 56)
                    } else {
                        val core = he.g_2(trackerContext, storageKey, "_dd.sdk_core.default")
                        // The core is configured and x().i.l() is called before the map is checked
                        // again, so this happens even on the branch that does not store the core.
                        core.y(configuration)
                        core.x().i.l()
                        // Catches a key that is present but mapped to null, which the earlier null
                        // check let through.
                        if (cores.containsKey("_dd.sdk_core.default")) {
                            V_2.B(
                                registry.B as e_2,
                                Yd.b_2.WARN,
                                Yd.c_2.USER,
                                Ae.d_2("_dd.sdk_core.default", 25),
                                null,
                                false,
                                56
                            )
                        } else {
                            cores["_dd.sdk_core.default"] = core
                        }
                    }
                }
            }

            val rumDefaults = j_2.d0
            val extraAttributesProviders = arrayOf<gf.a_2>()
            val interactionPredicate = gf.b_2()
            // Each outer Te.h_2.a call takes the inner call's result as its first argument, so the
            // innermost arguments are applied first, starting from j_2.d0.
            val rumConfig = Te.h_2.a(
                Te.h_2.a(
                    Te.h_2.a(
                        Te.h_2.a(rumDefaults, 0.0f, n_2.j0(extraAttributesProviders), interactionPredicate, null, 8388511),
                        0.0f, null, null, Ye.a_2(), 8388351
                    ),
                    0.0f, null, null, null, 8355839
                ),
                0.0f, null, null, null, 8388605
            )
            Re.d_2(rumConfig)
            val sdkCore = Xd.b_2.a(null)
            // Three guards run in order: sdkCore must be a de.a_2, l.l0 must return false for the
            // application id string, and no "rum" feature may be registered yet; the first failing
            // guard calls V_2.B and skips the rest.
            if (sdkCore !is de.a_2) {
                V_2.B(Yd.a_2.b, Yd.b_2.ERROR, Yd.c_2.USER, Re.a_2.D, null, false, 56)
            } else if (l.l0("DATADOG_RUM_APPLICATION_ID")) {
                V_2.B(sdkCore.r(), Yd.b_2.ERROR, Yd.c_2.USER, Re.a_2.E, null, false, 56)
            } else if (sdkCore.m("rum") != null) {
                V_2.B(sdkCore.r(), Yd.b_2.WARN, Yd.c_2.USER, Re.a_2.F, null, false, 56)
            } else {
                // The feature is registered with sdkCore before the monitor is built, and the
                // monitor takes its sample rate, writer, listeners and mappers straight from the
                // feature's fields.
                val rumFeature = j_2(sdkCore, rumConfig)
                sdkCore.n(rumFeature)
                val sampler = m4.j_2(sdkCore.r())
                val sampleRate = rumFeature.G
                val eventWriter = rumFeature.E
                val handler = Handler(Looper.getMainLooper())
                val firstSampler = m4.b_2(rumFeature.H)
                val secondSampler = m4.b_2(rumFeature.I)
                val telemetryHandler = of.c_2(sdkCore, firstSampler, secondSampler, sampler)
                val timeSource = sdkCore.s()
                val firstListener = rumFeature.O
                val secondListener = rumFeature.P
                val thirdListener = rumFeature.Q
                val firstFlag = rumFeature.J
                val secondFlag = rumFeature.K
                val sessionListener = rumFeature.S
                val executor = sdkCore.t("rum-pipeline")
                val firstMapper = rumFeature.X
                val secondMapper = rumFeature.Y
                val monitor = df.b_2(
                    sdkCore,
                    sampleRate,
                    firstFlag,
                    secondFlag,
                    eventWriter,
                    handler,
                    telemetryHandler,
                    sampler,
                    timeSource,
                    firstListener,
                    secondListener,
                    thirdListener,
                    sessionListener,
                    executor,
                    firstMapper,
                    secondMapper
                )
                // getHistoricalProcessExitReasons exists only from API 30, so below that level no
                // ANR lookup happens.
                if (Build.VERSION.SDK_INT >= 30) {
                    val appContext: Context = rumFeature.W
                        ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
                    val activityManager = appContext.getSystemService("activity") as ActivityManager
                    // Look up the last exit caused by an ANR, if any
                    val exitInfo: ApplicationExitInfo? = try {
                        // A null package, pid 0 and maxNum 0 request every recorded exit of this
                        // app's own package; the platform lists them newest first, so firstOrNull
                        // picks the latest ANR.
                        activityManager.getHistoricalProcessExitReasons(null, 0, 0)
                            .firstOrNull { it.reason == ApplicationExitInfo.REASON_ANR }
                    } catch (e: RuntimeException) {
                        V_2.B(sdkCore.r(), Yd.b_2.ERROR, Yd.c_2.MAINTAINER, Te.a_2.J, e, false, 48)
                        null
                    }
                    if (exitInfo != null) {
                        // The ANR task runs on the rum-pipeline executor, not on the calling
                        // thread.
                        Ce.c_2.h(executor, "Send fatal ANR", sdkCore.r(), A9.l(11, rumFeature, exitInfo))
                    }
                }
                val monitors = Re.b_2.a
                // Only one monitor is kept per sdkCore: a second registration takes the WARN
                // branch, and the monitor just built is not stored.
                synchronized(monitors) {
                    if (monitors.containsKey(sdkCore)) {
                        V_2.B(sdkCore.r(), Yd.b_2.WARN, Yd.c_2.USER, Re.a_2.C, null, false, 56)
                    } else {
                        monitors[sdkCore] = monitor
                    }
                }
                // True only when DdRumContentProvider.B equals 100; the flag is wrapped in Xe.u_2
                // and sent to the monitor.
                val isAppStart = DdRumContentProvider.B == 100
                monitor.w(Xe.u_2(isAppStart))
            }
        }

        // Invoking TrackingSetup fills the builder's entries, and those entries become the
        // client's TrackingConfiguration.
        val trackingSetup = TrackingSetup(21)
        val builder = TrackingConfigBuilder()
        trackingSetup.invoke(builder)
        val entries = y_2.g1(builder.entries)
        val trackingConfiguration = TrackingConfiguration(tracker.context, entries)
        val client = TrackingClient(trackingConfiguration)
        // The client is also handed to a shutdown hook, which the JVM runs on a normal process
        // shutdown.
        Runtime.getRuntime().addShutdownHook(ShutdownHook(2, client))
        // amplitude is set before startSessions is called on the same tracker.
        tracker.amplitude = client
        tracker.startSessions()

        val logForwarder = LogForwarder(4)
        val forest = Vm.c_2.a
        val tree: Vm.b_2 = ExternalLoggerTree(logForwarder)
        // Planting the forest object into itself is rejected before the lock is taken.
        if ((tree as Any) === forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = Vm.c_2.b
        // Under the lock the tree is appended and Vm.c_2.c is replaced with a fresh array copy, so
        // readers of that array never see a half-updated list.
        synchronized(trees) {
            trees.add(tree)
            Vm.c_2.c = trees.toArray(arrayOfNulls<Vm.b_2>(0))
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // These default parameters come from managerFunctions before its init call further down.
        val params = Bundle().apply {
            putString("SKU", managerFunctions.getSku("1168MI"))
            putInt("SCHOOL_CLIENT_ID", managerFunctions.getSchoolId())
            putInt("PARENT_ORG_ID", managerFunctions.parentOrgId)
        }
        val paramsCopy = Bundle(params)
        // A copy is passed, so the Bundle Firebase holds is separate from the local params.
        firebaseAnalytics.setDefaultEventParameters(paramsCopy)

        // When the component is absent, the null result becomes a NullPointerException with an
        // explicit message; the same lookup is repeated below for the SKU step.
        val crashlytics = FirebaseApp.getInstance().get(zi.c_2::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.a()
        val crashlyticsForSku = FirebaseApp.getInstance().get(zi.c_2::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val sku = appSku
        val crashlyticsCore = crashlyticsForSku.a
        // appSku from the component is passed into A9.l together with the Crashlytics core object.
        crashlyticsCore.o.a.a(A9.l(3, crashlyticsCore, sku))

        // These start-up calls run only after all the SDK setup above, and the activity callbacks
        // and process lifecycle observer are added last.
        managerFunctions.init(applicationContext)
        networkMonitor.initialize()
        AppBootstrap.start(this)
        registerActivityLifecycleCallbacks(
            AppActivityLifeCycleCallbacks(2, this)
        )

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }
}
