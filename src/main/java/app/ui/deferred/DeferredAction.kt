/*
 * Runs one of several small UI or audio tasks later, chosen by the what code and fed the integer i
 * and the object obj. Branches can hand i to a side sheet behavior or an IntConsumer, or collapse
 * an app bar once a list position reaches the last visible row. Another reacts to an audio focus
 * change by ramping volume and updating the focus manager's state. Any other code goes to an
 * IntConsumerHolder.
 */
package app.ui.deferred

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.audio.AudioFocusHolder
import app.binding.FormQuestionSingleSelectItemBinding
import app.binding.ListItemBinding
import app.util.IntConsumerHolder
import app.util.hashing.BooleanHashing
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.function.IntConsumer

/**
 * obj is cast to the type each branch expects, so pairing a what code with the wrong object fails
 * with ClassCastException when run.
 */
class DeferredAction(
    val i: Int,
    val what: Int,
    val obj: Any?,
) : Runnable {
    override fun run() {
        val i = i
        val obj = obj
        when (what) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val behavior = obj as SideSheetBehavior<View>
                var sheet = behavior.Q.get() as View?
                if (sheet != null) {
                    behavior.z(sheet, i, false)
                    return
                }
                return
            }

            1 -> {
                (obj as IntConsumer).accept(i)
                return
            }

            2 -> {
                val binding = obj as ListItemBinding
                val linearLayoutManager = (binding.thumbnailView as RecyclerView).layoutManager as LinearLayoutManager
                // Collapses the app bar once i reaches the last visible position: with last
                // visible 5, i of 5 collapses and i of 4 does not. With no visible items the
                // position is -1, so any non-negative i collapses.
                if (i >= linearLayoutManager.findLastVisibleItemPosition()) {
                    (binding.timestampView as AppBarLayout).setExpanded(false)
                    return
                }
                return
            }

            3 -> {
                // Same as code 2, but on a form question binding whose views are cast to
                // RecyclerView and AppBarLayout.
                val binding2 = obj as FormQuestionSingleSelectItemBinding
                val linearLayoutManager2 =
                    (binding2.radioGroup as RecyclerView).layoutManager as LinearLayoutManager
                if (i >= linearLayoutManager2.findLastVisibleItemPosition()) {
                    (binding2.content as AppBarLayout).setExpanded(false)
                    return
                }
                return
            }

            4 -> {
                val audioFocusManager = (obj as AudioFocusHolder).manager
                val focusChange = i
                // Trace by focusChange: -3 sets state 4, and -2 ramps volume toward 0 and sets
                // state 3. 1 sets state 2 and ramps toward 1, while -1 ramps toward -1, abandons
                // focus and sets state 1. Any other value is only logged.
                if (focusChange == -3 || focusChange == -2) {
                    if (focusChange != -2) {
                        audioFocusManager.setState(4)
                    } else {
                        // The ramp is skipped when no playback holder exists, but the state still
                        // changes.
                        val holder = audioFocusManager.playbackHolder
                        if (holder != null) {
                            val iThrottledVolumeRamper = holder.player
                            iThrottledVolumeRamper.rampVolume(
                                iThrottledVolumeRamper.currentVolume(),
                                0,
                                1
                            )
                        }
                        audioFocusManager.setState(3)
                    }
                } else if (focusChange != -1) {
                    if (focusChange != 1) {
                        BooleanHashing.logUnknownValue(
                            focusChange,
                            "Unknown focus change type: ",
                            "AudioFocusManager"
                        )
                    } else {
                        audioFocusManager.setState(2)
                        val holder2 = audioFocusManager.playbackHolder
                        if (holder2 != null) {
                            val iThrottledVolumeRamper2 = holder2.player
                            iThrottledVolumeRamper2.rampVolume(
                                iThrottledVolumeRamper2.currentVolume(),
                                1,
                                1
                            )
                        }
                    }
                } else {
                    val holder3 = audioFocusManager.playbackHolder
                    if (holder3 != null) {
                        val iThrottledVolumeRamper3 = holder3.player
                        iThrottledVolumeRamper3.rampVolume(
                            iThrottledVolumeRamper3.currentVolume(),
                            -1,
                            2
                        )
                    }
                    audioFocusManager.abandonFocus()
                    audioFocusManager.setState(1)
                }
                return
            }

            else -> {
                (obj as IntConsumerHolder).accept(i)
                return
            }
        }
    }
}
