/*
 * Opens links tapped inside an ExpandableTextView. Drive, Docs, Sheets and Slides URLs go to the
 * matching app package when c_2.g returns true for that package. Every other URL goes to the
 * in-app web view destination through the navigation controller. The checks run in order, and the
 * first matching prefix wins.
 */
package app.ui.helpers

import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.c_2
import android.text.style.URLSpan
import android.view.View
import androidx.navigation.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView

class GoogleDocsLinkSpan(
    private val view: ExpandableTextView,
    url: String,
) : URLSpan(url) {
    @Override
    override fun onClick(widget: View) {

        val str2Click = url
        // A mailto: link returns without doing anything, and the URLSpan default handling is not
        // called either.
        if (!str2Click.startsWith("mailto:")) {
            // setPackage limits the view intent to that single app package.
            if(str2Click.startsWith("https://drive.google.com") && c_2.g(view.context, "com.google.android.apps.docs")){
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(str2Click)).setPackage("com.google.android.apps.docs")
                )
            }else if(str2Click.startsWith("https://docs.google.com/document") && c_2.g(view.context, "com.google.android.apps.docs.editors.docs")){
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(str2Click)).setPackage("com.google.android.apps.docs.editors.docs")
                )
            }else if(str2Click.startsWith("https://docs.google.com/spreadsheet") && c_2.g(view.context, "com.google.android.apps.docs.editors.sheets")) {
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(str2Click)).setPackage("com.google.android.apps.docs.editors.sheets")
                )
            }else if(str2Click.startsWith("https://docs.google.com/presentation") && c_2.g(view.context, "com.google.android.apps.docs.editors.slides")){
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(str2Click)).setPackage("com.google.android.apps.docs.editors.slides")
                )
            }else {
                // The fallback also catches Google links where c_2.g returned false. The URL
                // reaches the web view graph in the arguments bundle returned by c_2.f.
                view.findNavController().navigate(
                    R.id.webview_fragment_nav_graph,
                    c_2.f("url" to str2Click),
                    null,
                    null
                )
            }
        }
    }
}
