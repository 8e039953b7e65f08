/*
 * NavDirections for the action to the web view destination, putting url and title as strings into
 * a new Bundle on every read of arguments.
 */
package app.forms.callbacks

import android.os.Bundle
import com.branelor.chippewahillsmi.R

public data class ActionFormV2DetailsFragmentToWebViewFragment(
    private val url: String,
    private val title: String?,
) : androidx.navigation.NavDirections {
    public override val actionId: Int
        get() = R.id.action_formV2DetailsFragment_to_webViewFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            // title is nullable, so the key can hold null.
            result.putString("title", this.title)
            return result
        }
}
