package app.attachments.ui;

import app.chat2.ChatThreadViewModel;
import app.chat2.UpdateLoadingState;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import app.model.AudioAttachmentsPlayerAdapter;

import androidx.lifecycle.ViewModelKt;


public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioAttachmentViewHolder binding;
    public int progress;
    public final AttachmentsAdapter adapter;

    public AudioSeekBarListener(AttachmentsAdapter adapter, AudioAttachmentViewHolder audioAttachmentViewHolder) {
        this.adapter = adapter;
        this.binding = audioAttachmentViewHolder;
    }

    public final void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        if (fromUser) {
            this.progress = p;
            AudioAttachmentsPlayerAdapter audioAttachmentsPlayerAdapter = this.adapter.playerAdapter;
            if (!((ToggleButton) this.binding.binding.playToggle).isChecked()) {
                audioAttachmentsPlayerAdapter = null;
            }
            if (audioAttachmentsPlayerAdapter != null) {
                audioAttachmentsPlayerAdapter.pausePlayback();
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        ChatThreadViewModel viewModel = this.adapter.viewModel;
        em.z_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateLoadingState(viewModel, true, null), 3);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        ChatThreadViewModel viewModel = this.adapter.viewModel;
        em.z_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateLoadingState(viewModel, false, null), 3);
        int progress2 = this.progress;
        AudioAttachmentsPlayerAdapter audioAttachmentsPlayerAdapter = this.adapter.playerAdapter;
        MediaPlayer mediaPlayer = (MediaPlayer) audioAttachmentsPlayerAdapter.player;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress2);
        }
        AudioAttachmentsPlayerAdapter audioAttachmentsPlayerAdapter2 = audioAttachmentsPlayerAdapter;
        AudioAttachmentViewHolder audioAttachmentViewHolder = this.binding;
        if (!((ToggleButton) audioAttachmentViewHolder.binding.playToggle).isChecked()) {
            audioAttachmentsPlayerAdapter2 = null;
        }
        if (audioAttachmentsPlayerAdapter2 != null) {
            audioAttachmentsPlayerAdapter2.resumePlayback();
        }
    }
}
