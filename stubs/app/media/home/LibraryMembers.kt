// Stands in for the members of library classes that the release build's merged click listener (ClickDispatcher)
// reaches under R8's names: media3-ui's PlayerControlView (its player, settings window, settings and track adapters)
// and material's MaterialDatePicker (its header toggle). Each hands on to the served library's member of that role,
// the private ones by reflection.
package app.media.home

import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.CheckableImageButton
import playerimpl.MediaPlayerImpl

private fun Any.privateField(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

private fun Any.privateMethod(owner: Class<*>, name: String, vararg types: Class<*>): java.lang.reflect.Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

// PlayerControlView

/** The player the view controls. */
val PlayerControlView.K0: MediaPlayerImpl? get() = player?.let { MediaPlayerImpl(it) }

/** The settings adapter's sub texts (the current value shown under each setting). */
class SettingsSubTexts(@JvmField val e: Array<String?>)

val PlayerControlView.G: SettingsSubTexts
    get() {
        val adapter = privateField(PlayerControlView::class.java, "settingsAdapter").get(this)!!
        @Suppress("UNCHECKED_CAST")
        return SettingsSubTexts(privateField(adapter.javaClass, "subTexts").get(adapter) as Array<String?>)
    }

val PlayerControlView.L: PopupWindow
    get() = privateField(PlayerControlView::class.java, "settingsWindow").get(this) as PopupWindow
val PlayerControlView.d0: View
    get() = privateField(PlayerControlView::class.java, "settingsButton").get(this) as View
val PlayerControlView.H: RecyclerView.Adapter<*>
    get() = privateField(PlayerControlView::class.java, "playbackSpeedAdapter").get(this) as RecyclerView.Adapter<*>
val PlayerControlView.J: RecyclerView.Adapter<*>
    get() = privateField(PlayerControlView::class.java, "audioTrackSelectionAdapter").get(this) as RecyclerView.Adapter<*>

/** Shows the settings window with [adapter]'s list, anchored at [anchor]. */
fun PlayerControlView.e(adapter: RecyclerView.Adapter<*>, anchor: View) {
    privateMethod(PlayerControlView::class.java, "displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
        .invoke(this, adapter, anchor)
}

/** The full screen button's click. */
fun PlayerControlView.a(view: View) {
    privateMethod(PlayerControlView::class.java, "onFullscreenButtonClicked", View::class.java).invoke(this, view)
}

// MaterialDatePicker

val MaterialDatePicker<*>.n1: Button
    get() = privateField(MaterialDatePicker::class.java, "confirmButton").get(this) as Button
val MaterialDatePicker<*>.l1: CheckableImageButton
    get() = privateField(MaterialDatePicker::class.java, "headerToggleButton").get(this) as CheckableImageButton

/** The input mode (calendar or text). */
var MaterialDatePicker<*>.a1: Int
    get() = inputMode
    set(value) = privateField(MaterialDatePicker::class.java, "inputMode").setInt(this, value)

fun MaterialDatePicker<*>.n0(): DateSelector<*> =
    privateMethod(MaterialDatePicker::class.java, "getDateSelector").invoke(this) as DateSelector<*>

/** The selection once complete, null before. */
val DateSelector<*>.B: Any? get() = if (isSelectionComplete) selection else null

fun MaterialDatePicker<*>.t0(toggle: CheckableImageButton) {
    privateMethod(MaterialDatePicker::class.java, "updateToggleContentDescription", CheckableImageButton::class.java)
        .invoke(this, toggle)
}

fun MaterialDatePicker<*>.r0() {
    privateMethod(MaterialDatePicker::class.java, "startPickerFragment").invoke(this)
}
