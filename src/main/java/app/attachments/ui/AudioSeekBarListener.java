/*
 * Keeps audio attachment playback in step with the user dragging a seek bar. While the user drags,
 * the newest position is stored in progress and playback is paused if the view holder's toggle
 * button is checked. Touch start and touch stop each hand the chat view model's loading-state
 * update (true, then false) to a helper along with the view model's scope. On release the stored
 * position goes to the player's seekTo, and playback resumes, again only when the toggle is
 * checked.
 */
package app.attachments.ui;

import app.chat2.ChatThreadViewModel;
import app.chat2.UpdateLoadingStateKt;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import player.AudioPlayerAdapter;

import androidx.lifecycle.ViewModelKt;


public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioAttachmentViewHolder binding;
    /**
     * Last position the user picked, read in onStopTrackingTouch; it keeps its earlier value, zero
     * at first, if no user change arrives during a touch.
     */
    public int progress;
    public final AttachmentsAdapter adapter;

    public AudioSeekBarListener(AttachmentsAdapter adapter, AudioAttachmentViewHolder audioAttachmentViewHolder) {
        this.adapter = adapter;
        this.binding = audioAttachmentViewHolder;
    }

    public final void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        // Updates not made by the user are ignored, so they neither overwrite the stored position
        // nor pause the player.
        if (fromUser) {
            this.progress = p;
            AudioPlayerAdapter audioAttachmentsPlayerAdapter = this.adapter.getPlayerAdapter();
            // When the toggle is unchecked the adapter reference is set to null, so pausePlayback
            // runs only while the toggle is checked.
            if (!((ToggleButton) this.binding.getBinding().secondaryButton).isChecked()) {
                audioAttachmentsPlayerAdapter = null;
            }
            if (audioAttachmentsPlayerAdapter != null) {
                audioAttachmentsPlayerAdapter.pausePlayback();
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        ChatThreadViewModel viewModel = this.adapter.getListener().getViewModel();
        // The lambda calls updateLoadingState(viewModel, true); onStopTrackingTouch passes false
        // in the same way.
        em.z_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> UpdateLoadingStateKt.updateLoadingState(viewModel, true, (kotlin.coroutines.Continuation<? super kotlin.Unit>) cont), 3);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        ChatThreadViewModel viewModel = this.adapter.getListener().getViewModel();
        em.z_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> UpdateLoadingStateKt.updateLoadingState(viewModel, false, (kotlin.coroutines.Continuation<? super kotlin.Unit>) cont), 3);
        int progress2 = this.progress;
        AudioPlayerAdapter audioAttachmentsPlayerAdapter = this.adapter.getPlayerAdapter();
        MediaPlayer mediaPlayer = audioAttachmentsPlayerAdapter.getPlayer();
        // A null player skips the seek, but the resume step below still runs.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress2);
        }
        AudioPlayerAdapter audioAttachmentsPlayerAdapter2 = audioAttachmentsPlayerAdapter;
        AudioAttachmentViewHolder audioAttachmentViewHolder = this.binding;
        // Mirrors the pause rule: for example, a drag to 30000 with the toggle checked gives
        // pausePlayback, then seekTo(30000), then resumePlayback.
        if (!((ToggleButton) audioAttachmentViewHolder.getBinding().secondaryButton).isChecked()) {
            audioAttachmentsPlayerAdapter2 = null;
        }
        if (audioAttachmentsPlayerAdapter2 != null) {
            audioAttachmentsPlayerAdapter2.resumePlayback();
        }
    }
}
