package app.staff

import com.google.common.collect.ImmutableList as Y_2
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import com.branelor.pbis.behavior.BehaviorFragment
import com.branelor.pbis.behavior.StudentOverviewFragment
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.canhub.cropper.*
import app.login.countrycode.LoginPagerAdapter as ContactTabs
import app.auth.countryselector.AppUtils.Companion.downloadAttachment
import app.extensions.orZero
import h2.c0_2
import java.util.concurrent.CountDownLatch
import androidx.media3.common.TrackGroup as Q
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as V0_2
import app.chat.model.NamedValue as SelectionOption
import app.ui.showStatusSnackbarWithAction

// Shared callback object: `kind` selects the behaviour, `target` is the object it acts on.
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : V0_2,
    com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
    D2.n_2,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    H2.f_2,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    Oh.i_2,
    zl.a_2 {

    // Toolbar menu clicks that open the filter dialogs or toggle the athletics calendar
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        0 -> {
            if (item.itemId == R.id.menu_filter) {
                val fragment = target as StaffFragment
                val manager = fragment.parentFragmentManager
                val title = fragment.resources.getString(R.string.staff_filter_title)
                val options = (fragment.viewModel.stateCache.d() as List<SelectionOption>? ?: emptyList()).toTypedArray()
                val selectedId = fragment.viewModel.selectedSchoolFlow.value
                SelectionBottomSheetDialog.show(
                    manager,
                    title,
                    options,
                    selectedId ?: -1L,
                    StaffFilterHandler(fragment, 1),
                    h_2(fragment, 1),
                )
                true
            } else {
                true
            }
        }

        10 -> {
            when (item.itemId) {
                R.id.athletics_menu_calendar -> {
                    val viewModel = (target as AthleticsFragment).viewModel
                    val calendarState = viewModel.mutableCalendarState
                    val state = viewModel.calendarState.value
                    calendarState.setValue(
                        if (state != null) Pair(!state.first, true) else null
                    )
                }
            }
            true
        }

        18 -> {
            when (item.itemId) {
                R.id.behavior_filter -> {
                    val fragment = target as BehaviorFragment
                    SelectionBottomSheetDialog.show(
                        fragment.parentFragmentManager,
                        fragment.resources.getString(R.string.filters),
                        listOf(
                            SelectionOption(fragment.getString(R.string.all_classes), 1L),
                            SelectionOption(fragment.getString(R.string.show_ony_this_class), 2L)
                        ).toTypedArray(),
                        when {
                            fragment.viewModel.showOnlyThisClass.value -> 2L
                            else -> 1L
                        },
                        { option -> fragment.viewModel.showOnlyThisClass.value = option.entityId == 2L }, // only this class's points, or all classes'
                        { }
                    )
                }
            }
            true
        }

        else -> {
            when (item.itemId) {
                R.id.live_feed_filter -> {
                    val fragment = target as ValsaLinFragment
                    SelectionBottomSheetDialog.show(
                        fragment.parentFragmentManager,
                        "Select Filter",
                        (fragment.viewModel.filters.value ?: emptyList()).toTypedArray(),
                        fragment.viewModel.selectedFilter.value?.entityId ?: -1L,
                        U8.b_2(fragment, 1),
                        U8.d_2(fragment, 0),
                    )
                }
            }
            true
        }
    }

    // Activity and permission results
    override fun onActivityResult(result: Any?) {
        when (kind) {
            12 -> {
                val activityResult = result as androidx.activity.result.ActivityResult
                val fragment = target as MessagesThreadFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data?.data
                    if (data != null) {
                        val pendingDownload = fragment.pendingDownload
                        val descriptor = fragment.requireContext().contentResolver.openFileDescriptor(data, "w")
                        val onDownloaded = app.bridge.ContentWrapper(22, fragment)
                        fragment.fileDownloader.downloadFile(pendingDownload, descriptor, onDownloaded)
                    }
                } else {
                    val rootView = fragment.binding?.root
                    if (rootView != null) {
                        rootView.showStatusSnackbarWithAction(R.string.error_message, true)
                    }
                }
            }

            13 -> {
                val isGranted = result as Boolean
                if (!isGranted) {
                    Toast.makeText(
                        (target as RecordAudioMessageFragment).requireContext(),
                        R.string.recorder_permission_not_allowed_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            16 -> {
                val activityResult = result as androidx.activity.result.ActivityResult
                val fragment = target as MessagesThreadAttachmentsFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data?.data
                    if (data != null) {
                        val pendingDownload = fragment.pendingDownload
                        val descriptor = fragment.requireContext().contentResolver.openFileDescriptor(data, "w")
                        val onDownloaded = app.adapter.TaggedAdapter(6, fragment)
                        fragment.fileDownloader.downloadFile(pendingDownload, descriptor, onDownloaded)
                    }
                } else {
                    fragment.adapter.resetDownload(fragment.pendingDownload)
                }
            }

            24 -> {
                val activityResult = result as androidx.activity.result.ActivityResult
                val fragment = target as ThreadInfoFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data?.data
                    if (data != null) {
                        val pendingDownload = fragment.pendingDownload
                        val descriptor = fragment.requireContext().contentResolver.openFileDescriptor(data, "w")
                        val onDownloaded = app.adapter.TaggedAdapter(16, fragment)
                        fragment.fileDownloader.downloadFile(pendingDownload, descriptor, onDownloaded)
                    }
                } else {
                    fragment.attachmentsAdapter.resetDownload(fragment.pendingDownload)
                }
            }

            26 -> {
                val isGranted = result as Boolean
                // Storage permission is not needed for downloads above API 28
                if (isGranted || Build.VERSION.SDK_INT > 28) {
                    val fragment = target as StreamsFragment
                    fragment.pendingAttachments.map { attachment ->
                        downloadAttachment(attachment as com.branelor.attachments.ui.models.AttachmentUI, fragment.requireActivity())
                    }
                }
            }

            else -> {
                val activityResult = result as androidx.activity.result.ActivityResult
                val cropLauncher = target as O4.i_2
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val resultUri: Uri? = activityResult.data?.data ?: cropLauncher.F as Uri?
                    val activity = (cropLauncher.E as app.adapter.TaggedAdapter).delegate as CropImageActivity
                    if (resultUri == null) activity.setResultCancel() else {
                        activity.b0 = resultUri
                        val view = activity.d0
                        view?.setImageUriAsync(resultUri)
                    }
                } else {
                    ((cropLauncher.E as app.adapter.TaggedAdapter).delegate as CropImageActivity).setResultCancel()
                }
            }
        }
    }

    // Task continuations
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? = when (kind) {
        5 -> {
            if (task.isSuccessful) {
                val result = task.result as Di.b_2
                val logger = Ai.d_2.a
                logger.c("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                val fileToRemove = result.c
                if (fileToRemove.delete()) {
                    logger.c("Deleted report file: " + fileToRemove.path)
                } else {
                    logger.g("Crashlytics could not delete report file: " + fileToRemove.path, null)
                }
                true
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.exception
                )
                false
            }
        }

        6 -> {
            (target as CountDownLatch).countDown()
            null
        }

        7 -> (target as java.util.concurrent.Callable<*>).call() as com.google.android.gms.tasks.Task<*>

        else -> {
            (target as Runnable).run()
            com.google.android.gms.tasks.Tasks.forResult(null)
        }
    }

    // Link clicks that open the in-app web view
    override fun f(url: String?) {
        when (kind) {
            4 -> {
                val fragment = target as FormV2DetailsFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    R.id.webview_fragment_nav_graph,
                    android.support.v4.media.session.c_2.f("url" to url!!, "title" to url),
                    null,
                    null
                )
                fragment.viewModel.webViewOpened = true
            }

            else -> {
                val fragment = target as AnnouncementDetailFragment
                fragment.dismiss()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    R.id.webview_fragment_nav_graph,
                    android.support.v4.media.session.c_2.f("url" to url!!, "title" to url),
                    null,
                    null
                )
            }
        }
    }

    // Refresh requests
    override fun onRefresh() {
        when (kind) {
            17 -> {
                val pagingSource = (target as BehaviorActivityLogFragment).logViewModel.dataSourceFactory.source
                pagingSource?.invalidate()
            }

            19 -> {
                val viewModel = (target as StudentOverviewFragment).viewModel
                em.z_2.u(c0_2.l(viewModel), null, null, Nb.A_2(viewModel, null), 3)
            }

            else -> {
                val pagingSource = (target as StudentNotesFragment).viewModel.pbisNotesDataSourceFactory.source
                pagingSource?.invalidate()
            }
        }
    }

    // Tab setup for the contact and forms tab layouts
    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        when (kind) {
            20 -> {
                val contactTabs = target as ContactTabs
                val icons = listOf(R.drawable.ic_email, R.drawable.ic_phone)
                val icon = (if (contactTabs.reversed) icons.reversed() else icons)[position]
                val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                tab.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(parent.context, icon))
            }

            else -> {
                val fragment = target as RoomsFormsFragment
                tab.setText(
                    if (position != 0) {
                        if (position != 1) "" else fragment.getString(
                            R.string.complete_count,
                            fragment.viewModel.selectedTab
                        )
                    } else {
                        fragment.getString(R.string.pending_count, fragment.viewModel.wardState.d().orZero())
                    }
                )
            }
        }
    }

    // Builds one track entry per track of the group
    override fun l(
        rendererIndex: Int,
        trackGroup: Q,
        formatSupports: IntArray
    ): Y_2<D2.f_2> {
        val tracks = Y_2.builder<D2.f_2>()
        for (index in 0 until trackGroup.length) {
            val formatSupport = formatSupports[index]
            val parameters = target as androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
            tracks.add(
                D2.f_2(
                    rendererIndex,
                    trackGroup,
                    index,
                    parameters,
                    formatSupport
                )
            )
        }
        return tracks.build()
    }

    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        val crashlyticsController = target as app.crashlytics.NativeBridgeProvider
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val nativeComponent = provider.get() as app.crashlytics.NativeBridgeProvider
        crashlyticsController.reference.set(nativeComponent)
    }

    // Converts a time in microseconds to a sample index within the stream
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val timeValues = target as androidx.media3.extractor.FlacStreamMetadata
        return androidx.media3.common.util.Util.constrainValue(timeUs * timeValues.sampleRate / 1000000L, 0L, timeValues.totalSamples - 1L)
    }

    // Keeps only the Datadog tracing headers on the request
    override fun c(key: String, value: String) {
        val requestBuilder = target as okhttp3.Request.Builder
        requestBuilder.removeHeader(key)
        when (key) {
            "x-datadog-origin", "x-datadog-parent-id", "x-datadog-tags", "x-datadog-trace-id" ->
                requestBuilder.addHeader(key, value)
        }
    }
}
