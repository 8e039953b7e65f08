/*
 * Starts, switches or pauses playback of an audio attachment when its play toggle changes. It
 * keeps one shared player and uses adapter.audioStatus to track which attachment and toggle button
 * are current, so that a different attachment's toggle can turn the previous one off.
 */
package app.attachments.ui

import android.net.Uri
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.ToggleButton
import app.chat2.AudioAction
import callbacks.BindingCallback
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import playback.ScopeHolder

public class AudioPlayToggleListener(public val attachment: AttachmentUI,  public val adapter: AttachmentsAdapter, public val holder: AudioAttachmentViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        var doAudioToggleOff=false;
         // The ids differ when another attachment is current or when none is, because a null
         // currentAttachment gives a null id.
         if(attachment.id == (adapter.audioStatus.currentAttachment as AttachmentUI?)?.id){
         }else{
             // A different audio attachment was playing: toggle off the previous one
             adapter.audioStatus.toggleButton?.isChecked=false;
             doAudioToggleOff=true;
            }


         var audioActionType=AudioAction.INITIAL_AUDIO;
         val viewModel = adapter.viewModel;

         // When checked and already playing, a switched attachment plays, while the same
         // attachment pauses; when checked and idle, it plays; when unchecked and playing, it
         // pauses; when unchecked and idle, it is INITIAL_AUDIO, which does nothing.
         if(isChecked&&adapter.playerAdapter.isPlaying()){
             if(doAudioToggleOff)audioActionType=AudioAction.PLAY_AUDIO else audioActionType= AudioAction.PAUSE_AUDIO;
         }else if(isChecked&&!adapter.playerAdapter.isPlaying()){
             audioActionType=AudioAction.PLAY_AUDIO;
         }else if(!isChecked&&adapter.playerAdapter.isPlaying()){
             audioActionType= AudioAction.PAUSE_AUDIO;
         }else{
             audioActionType=AudioAction.INITIAL_AUDIO;

         }
         when (audioActionType) {
             AudioAction.PAUSE_AUDIO ->{
                 adapter.playerAdapter.pause();}
             AudioAction.PLAY_AUDIO -> {
                 val itemView = holder.itemView;
                 val mHandlerScopeHolder= holder.binding.audioSeekBar as SeekBar
                 val mHandler = viewModel.audioProgress;
                 val listener = BindingCallback(13, holder.binding);
                 val mRunnable = ScopeHolder(mHandlerScopeHolder, mHandler, listener);
                 // The player listener links playback progress to this row's seek bar through
                 // viewModel.audioProgress.
                 adapter.playerAdapter.setPlayerListener(mRunnable);
                 // attachment.url must be non-null, or the !! throws before anything is recorded.
                 adapter.playerAdapter.setDataSource(Uri.parse(attachment.url!!));
                 // The button and attachment are recorded before play(), so the next toggle can
                 // compare ids and uncheck this button.
                 adapter.audioStatus.toggleButton = itemView.findViewById<ToggleButton>(R.id.audio_play_button);
                 adapter.audioStatus.currentAttachment = attachment;

                 adapter.playerAdapter.play();

             }

             else -> {}
         }
    }

}
