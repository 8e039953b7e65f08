// Stands in for the private members of AppCompat's SearchView (and material's SearchView) under the short names
// R8 gave them, as its query-text watcher (merged into MultiFieldTextWatcher cases 11 and 3) reads them: each
// hands on to the real field or method by reflection.
package androidx.appcompat.widget

import android.view.View
import android.widget.ImageView
import com.google.android.material.search.SearchView as MaterialSearchView

private fun field(name: String) = SearchView::class.java.getDeclaredField(name).apply { isAccessible = true }
private fun SearchView.call(name: String, vararg args: Any) {
    val types = args.map { if (it is Boolean) Boolean::class.javaPrimitiveType!! else it.javaClass }.toTypedArray()
    SearchView::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(this, *args)
}

/** mUserQuery */
var SearchView.B0: CharSequence?
    get() = field("mUserQuery").get(this) as CharSequence?
    set(value) = field("mUserQuery").set(this, value)

/** mOldQueryText */
var SearchView.A0: CharSequence?
    get() = field("mOldQueryText").get(this) as CharSequence?
    set(value) = field("mOldQueryText").set(this, value)

/** mSearchSrcTextView */
val SearchView.Q: SearchView.SearchAutoComplete get() = field("mSearchSrcTextView").get(this) as SearchView.SearchAutoComplete

/** mVoiceButtonEnabled */
val SearchView.z0: Boolean get() = field("mVoiceButtonEnabled").getBoolean(this)

/** mIconified */
val SearchView.s0: Boolean get() = field("mIconified").getBoolean(this)

/** mGoButton */
val SearchView.V: ImageView get() = field("mGoButton").get(this) as ImageView

/** mVoiceButton */
val SearchView.a0: ImageView get() = field("mVoiceButton").get(this) as ImageView

/** mOnQueryChangeListener */
val SearchView.o0: SearchView.OnQueryTextListener? get() = field("mOnQueryChangeListener").get(this) as SearchView.OnQueryTextListener?

/** updateSubmitButton(hasText) */
fun SearchView.x(hasText: Boolean) = call("updateSubmitButton", hasText)

/** updateCloseButton() */
fun SearchView.t() = call("updateCloseButton")

/** updateSubmitArea() */
fun SearchView.w() = call("updateSubmitArea")

/** OnQueryTextListener.onQueryTextChange */
fun SearchView.OnQueryTextListener.a(newText: String): Boolean = onQueryTextChange(newText)

/** material SearchView's clearButton, shown while the query has text */
val MaterialSearchView.L: View
    get() = MaterialSearchView::class.java.getDeclaredField("clearButton").apply { isAccessible = true }.get(this) as View
