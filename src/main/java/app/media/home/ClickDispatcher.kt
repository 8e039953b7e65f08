/*
 * Routes a click to one of many screen actions, picked by the action number fixed at construction,
 * with target holding the object that action works on. Each branch casts target to the type it
 * expects, so action and target must be paired correctly: a mismatched target throws a
 * ClassCastException when the click arrives. Most branches end in a view model refresh, a
 * navigation step up or a dialog dismissal. The player branches rebuild track parameters and close
 * the settings popup, and the switch branch builds and runs a three-part animation.
 */
package app.media.home

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerControlView
import app.binding.views.ScreenBinding
import app.chat2.ChatUiCallback
import app.imageeditor.EmptyPositionCallback
import app.ui.helpers.ColorAnimationUpdateListener
import app.ui.helpers.SwitchAnimatorListener
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.BranelorSwitch
import com.branelor.core.ui.customviews.DownloadButtonProgress
import com.branelor.gallery.GalleryActivity
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import com.branelor.materials.documents.ui.DownloadFileDialog
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import com.branelor.rooms.classinfo.ui.ClassInfoFragment
import com.branelor.submit.assignment.SubmissionHistoryFragment
import com.canhub.cropper.CropImageView
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import app.ui.NotificationsViewModel as SharedViewModel
import app.ui.showErrorSnackbar
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import playerbase.BasePlaybackController
import playercontrols.ControlsVisibilityManager
import playercontrols.SettingsItemHolder
import playercontrols.TrackListAdapter
import playerimpl.MediaPlayerImpl
import share.ApiResult.Failure as ShareFailure
import kotlinx.coroutines.CoroutineScope
import submissions.SubmissionHistoryViewModel
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

/**
 * Both fields are fixed at construction and read on every click. HomeFeedAdapter builds one with
 * action 0 and itself as target for its see-all row.
 */
class ClickDispatcher(
    @JvmField val action: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    /**
     * Only actions 12 and 16 read the view argument; every other branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val viewModel = (target as HomeFeedAdapter).homeViewModel
                // The feed work is wrapped in a suspend lambda and handed, with a value derived
                // from the view model, to the call below. This branch does not run the lambda
                // itself, so when it runs depends on that call.
                val seeAllTask: suspend CoroutineScope.() -> Unit = { viewModel.observeFeedEvents() }
                em.z_2.u(
                    h2.c0_2.l(viewModel),
                    null,
                    null,
                    seeAllTask,
                    3
                )
            }
            // Actions 1, 7, 10, 11 and 19 all end in triggerRefresh on a view model taken from the
            // fragment. They differ only in how each fragment exposes it.
            1 -> {
                (target as HomeFragment).feedViewModel().triggerRefresh()
            }
            // The whole gallery activity is finished, not just a fragment inside it.
            2 -> {
                (target as GalleryActivity).finish()
            }
            3 -> {
                (target as EmptyPositionCallback).invoke()
            }
            4 -> {
                (target as ChatUiCallback).invoke()
            }
            5 -> {
                val binding = target as ScreenBinding
                val cropImageView = binding.holder as CropImageView
                // Cropping starts only while the crop overlay is shown; with the overlay hidden
                // the click does nothing.
                if (cropImageView.isShowCropOverlay) {
                    cropImageView.croppedImageAsync()
                }
            }
            6 -> {
                val datePicker = target as MaterialDatePicker<*>
                // The enabled flag is recomputed on every click and is true only when the checked
                // value is non-null.
                datePicker.n1.isEnabled = datePicker.n0().B != null
                datePicker.l1.toggle()
                // Any value other than 1 becomes 1, and 1 becomes 0, so repeated clicks alternate
                // the field between those two values.
                datePicker.a1 = if (datePicker.a1 != 1) 1 else 0
                datePicker.t0(datePicker.l1)
                datePicker.r0()
            }
            7 -> {
                (target as DiningFragment).notificationsViewModel.triggerRefresh()
            }
            8 -> {
                ((target as SubmissionHistoryFragment).viewModelLazy.value as SubmissionHistoryViewModel).refresh()
            }
            9 -> {
                ExpandableAttachmentList.toggle(target as ExpandableAttachmentList)
            }
            10 -> {
                ((target as ClassInfoFragment).sharedViewModelLazy.value as SharedViewModel).triggerRefresh()
            }
            11 -> {
                (target as EventsFragment).sharedViewModel.triggerRefresh()
            }
            12 -> {
                (target as PlayerControlView).a(view)
            }
            13 -> {
                val playerView = (target as TrackListAdapter).controlView
                val player = playerView.K0
                // The override is applied only when a player is attached and it reports the
                // command checked here. Otherwise the click leaves the tracks and the popup
                // untouched.
                if (player != null && (player as BasePlaybackController).hasCommand(29)) {
                    val trackSelectionParameters = (playerView.K0 as MediaPlayerImpl).currentTrackParameters()
                    val currentPlayer = playerView.K0
                    val builder = TrackParametersBuilder(trackSelectionParameters)
                    // Overrides are cleared and the type is updated with the same argument. The
                    // rebuilt parameters then replace the player's current ones.
                    builder.clearOverrides(1)
                    builder.updateType(1)
                    (currentPlayer as MediaPlayerImpl).applyTrackParameters(TrackParameters(builder))
                    // The auto track selection string is written into index 1 of the array reached
                    // through the view, and only then is the popup dismissed.
                    playerView.G.e[1] = playerView.resources.getString(R.string.exo_track_selection_auto)
                    playerView.L.dismiss()
                }
            }
            14 -> {
                val settingsHolder = target as SettingsItemHolder
                val position = settingsHolder.itemPosition()
                val playerView = settingsHolder.controlView
                val overflowAnchor = playerView.d0
                // Positions 0 and 1 each pass a different member of the view together with the
                // overflow anchor. Any other value only dismisses the popup.
                if (position == 0) {
                    playerView.e(playerView.H, overflowAnchor)
                } else if (position == 1) {
                    playerView.e(playerView.J, overflowAnchor)
                } else {
                    playerView.L.dismiss()
                }
            }
            15 -> {
                val playerView = (target as TrackListAdapter).controlView
                val player = playerView.K0
                if (player != null && (player as BasePlaybackController).hasCommand(29)) {
                    val trackSelectionParameters = (playerView.K0 as MediaPlayerImpl).currentTrackParameters()
                    val currentPlayer = playerView.K0
                    val builder = TrackParametersBuilder(trackSelectionParameters)
                    builder.clearOverrides(3)
                    // The same guard as action 13 applies. Here overrides are cleared for a
                    // different argument, the flags are set directly, and no label is written
                    // before dismissing.
                    builder.selectionFlags = -3
                    (currentPlayer as MediaPlayerImpl).applyTrackParameters(TrackParameters(builder))
                    playerView.L.dismiss()
                }
            }
            16 -> {
                val visibilityManager = target as ControlsVisibilityManager
                // Every click first reports an interaction, even when the id matches neither
                // overflow button. Only the show and hide ids start an animator.
                visibilityManager.onInteraction()
                if (view.id == R.id.exo_overflow_show) {
                    visibilityManager.showOverflowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    visibilityManager.hideOverflowAnimator.start()
                }
            }
            17 -> {
                // Navigation goes up one level through the fragment's nav controller. Action 20
                // does the same and differs only in the fragment type it expects.
                NavigationHelper.findNavController(target as ConsultTermsOfUseFragment).navigateUp()
            }
            18 -> {
                val fragment = target as NewsDetailsDialogFragment
                // A null article title is sent as an empty string; the link is passed unchanged.
                val result = fragment.detailsDependency.share(fragment.newsArticle.title ?: "", fragment.newsArticle.link)
                // Only a failure gives feedback: a snackbar with the failure message, shown on the
                // scroll view. A success shows nothing here.
                if (result is ShareFailure) {
                    val binding = fragment.binding
                    binding.scrollView.showErrorSnackbar(result.message)
                }
            }
            19 -> {
                (target as NewsFragment).sharedViewModel.triggerRefresh()
            }
            20 -> {
                NavigationHelper.findNavController(target as DocumentDetailsFragment).navigateUp()
            }
            21 -> {
                val dialogFile = target as DownloadFileDialog
                // The download is removed before the dialog closes. If the dialog is null, the
                // safe call skips the dismissal.
                dialogFile.downloadManager.remove(dialogFile.downloadId)
                dialogFile.dialog?.dismiss()
            }
            22 -> {
                val switch = target as BranelorSwitch
                val binding = switch.binding
                // The secondary label animates from its current text color to the active color
                // when isOn is true, and to the inactive color otherwise.
                val startColor =
                    BranelorSwitch.resolveColor((binding.secondaryView as AppCompatTextView).textColors.defaultColor)
                val isOn = switch.isOn
                val inactiveColor = switch.inactiveColor
                val activeColor = switch.activeColor
                val endColor = BranelorSwitch.resolveColor(if (isOn) activeColor else inactiveColor)
                val colorAnimator = ValueAnimator.ofArgb(startColor, endColor)
                colorAnimator.addUpdateListener(ColorAnimationUpdateListener(switch, 1))
                val startColor2 =
                    BranelorSwitch.resolveColor((binding.primaryView as AppCompatTextView).textColors.defaultColor)
                // The primary label gets the opposite target, so one label always heads to the
                // active color and the other to the inactive one.
                val endColor2 = BranelorSwitch.resolveColor(if (!switch.isOn) activeColor else inactiveColor)
                val colorAnimator2 = ValueAnimator.ofArgb(startColor2, endColor2)
                colorAnimator2.addUpdateListener(ColorAnimationUpdateListener(switch, 2))
                val params = binding.tertiaryView.layoutParams as ConstraintParams
                val startPosition = params.horizontalBias
                // The tertiary view slides by animating its constraint horizontal bias: to 0 when
                // isOn is true, otherwise to 1. It starts from its current bias, so an interrupted
                // slide continues from where it stopped.
                val endPosition = if (switch.isOn) 0f else 1f
                val positionAnimator = ValueAnimator.ofFloat(startPosition, endPosition)
                positionAnimator.addUpdateListener(ColorAnimationUpdateListener(switch, 3))
                val currentAnimator = switch.animatorSet
                // A set still running from an earlier click is cancelled first, so two sets never
                // drive the same views at once. The new set is stored below so the next click can
                // cancel it in turn.
                if (currentAnimator != null) {
                    currentAnimator.cancel()
                }
                val animators = AnimatorSet().apply {
                    // All three animators share one 300 ms duration and are played together.
                    duration = 300
                    addListener(SwitchAnimatorListener(switch, 3))
                    addListener(SwitchAnimatorListener(switch, 2))
                    playTogether(colorAnimator, colorAnimator2, positionAnimator)
                }
                animators.start()
                switch.animatorSet = animators
            }
            else -> {
                (target as DownloadButtonProgress).refreshState()
            }
        }
    }
}
