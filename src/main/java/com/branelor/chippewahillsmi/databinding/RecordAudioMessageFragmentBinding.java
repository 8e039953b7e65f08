// Generated-style view binding for res/layout/record_audio_message_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.SeekBar;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;


public final class RecordAudioMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton recordCloseModalButton;

  @NonNull
  public final Chronometer audioRecordTimer;

  @NonNull
  public final ToggleButton audioRecordButton;

  @NonNull
  public final ToggleButton audioPlayButton;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final MaterialButton useThisButton;

  @NonNull
  public final MaterialButton redoButton;

  /** The sheet's message (record / recording), the played time, the recording's length, the space between the
   * buttons and the recording controls' row; the timer, the record and play toggles also by the names the sheet's
   * helpers use (chronometer, audioChronometer, toggle, playToggle). */
  public TextView dialogMessage;
  public TextView timeText;
  public TextView audioDuration;
  public Space buttonSpace;
  public LinearLayout audioRecordLayout;
  public final Chronometer chronometer;
  public final Chronometer audioChronometer;
  public final ToggleButton toggle;
  public final ToggleButton playToggle;

  private RecordAudioMessageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton recordCloseModalButton, @NonNull Chronometer audioRecordTimer, @NonNull ToggleButton audioRecordButton, @NonNull ToggleButton audioPlayButton, @NonNull SeekBar audioSeekBar, @NonNull MaterialButton useThisButton, @NonNull MaterialButton redoButton) {
    this.rootView = rootView;
    this.recordCloseModalButton = recordCloseModalButton;
    this.audioRecordTimer = audioRecordTimer;
    this.audioRecordButton = audioRecordButton;
    this.audioPlayButton = audioPlayButton;
    this.audioSeekBar = audioSeekBar;
    this.useThisButton = useThisButton;
    this.redoButton = redoButton;
    this.chronometer = audioRecordTimer;
    this.audioChronometer = audioRecordTimer;
    this.toggle = audioRecordButton;
    this.playToggle = audioPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_audio_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioMessageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_close_modal_button;
      ImageButton recordCloseModalButton = ViewBindings.findChildViewById(rootView, id);
      if (recordCloseModalButton == null) {
        break missingId;
      }

      id = R.id.audio_record_timer;
      Chronometer audioRecordTimer = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordTimer == null) {
        break missingId;
      }

      id = R.id.audio_record_button;
      ToggleButton audioRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordButton == null) {
        break missingId;
      }

      id = R.id.audio_play_button;
      ToggleButton audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.audio_seek_bar;
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.use_this_button;
      MaterialButton useThisButton = ViewBindings.findChildViewById(rootView, id);
      if (useThisButton == null) {
        break missingId;
      }

      id = R.id.redo_button;
      MaterialButton redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      RecordAudioMessageFragmentBinding binding = new RecordAudioMessageFragmentBinding((ConstraintLayout) rootView, recordCloseModalButton, audioRecordTimer, audioRecordButton, audioPlayButton, audioSeekBar, useThisButton, redoButton);
      binding.dialogMessage = ViewBindings.findChildViewById(rootView, R.id.dialog_message);
      binding.timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
      binding.audioDuration = ViewBindings.findChildViewById(rootView, R.id.audio_duration);
      binding.buttonSpace = ViewBindings.findChildViewById(rootView, R.id.button_space);
      binding.audioRecordLayout = ViewBindings.findChildViewById(rootView, R.id.audio_record_layout);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
