/*
 * Handles taps on an event row's buttons and picks the action by type: 0 shares a plain-text
 * summary through shareTextManager, 1 launches ClickListener in viewModelScope, and any other
 * value passes the event's longitude and latitude to openInMapsManager. EventsAdapter binds types
 * 0, 1 and 2 to the share, add-to-calendar and open-in-map buttons. When share or openInMaps
 * returns the result type checked below, its message goes into selectedDateState as a
 * ClassesUiState.
 */
package app.events3

import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat.model2.ClassesUiState
import app.event.EventUI
import app.error.AppError as MapsIntentSuccess
import share.ApiResult.Failure as ApiSuccess
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.launch
import org.jsoup.Jsoup.parse

class EventClickListener(
    private val viewModel: EventsViewModel,
    private val event: EventUI,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Builds lines such as "A -> B\nTitle\nText\n10:00 | Hall". The end date is added
                // only when it differs from the start date, and an empty title, description or
                // venue is left out.
                val content = buildString {
                    append(event.startDate)
                    if (event.startDate != event.endDate) {
                        append(" -> ")
                        append(event.endDate)
                    }
                    append("\n")
                    if (event.title.isNotEmpty()) {
                        append(event.title)
                        append("\n")
                    }
                    var description = event.description
                    if (description.isNotEmpty()) {
                        val doc = parse(description)
                        val links = doc.select("a[href]")
                        // Replace each link's HTML with its target so the plain text keeps the URL
                        for ((href, linkHtml) in links.map { it.attr("href") to it.toString() }) {
                            // Only the first verbatim match is replaced. If Jsoup serializes the
                            // tag differently from the source text, indexOf gives -1 and the link
                            // keeps only its label.
                            val startIndex = description.indexOf(linkHtml)
                            if (startIndex >= 0) {
                                val endIndex = startIndex + linkHtml.length
                                description = description.replaceRange(startIndex, endIndex, href)
                            }
                        }
                        // Parsing again drops the remaining tags, so "Go <b>/map</b>" becomes "Go
                        // /map".
                        description = parse(description).wholeText()
                        append(description)
                        append("\n")
                    }

                    val time = if (event.allDay) {
                        viewModel.eventsResourceProvider.context.getString(R.string.all_day)
                    } else {
                        event.timeInterval
                    }
                    append(time)
                    val venue = event.venue
                    if (venue.isNotEmpty()) {
                        append(" | ")
                        append(venue)
                    }
                }

                val result = viewModel.shareTextManager.share("", content)
                if (result is ApiSuccess) {
                    viewModel.selectedDateState.value = ClassesUiState(result.message, false)
                }
            }
            1 -> viewModel.viewModelScope.launch(block = ClickListener(viewModel, event))
            else -> {
                val r = viewModel.openInMapsManager.openInMaps(event.longitude, event.latitude)
                if (r is MapsIntentSuccess) {
                    viewModel.selectedDateState.value = ClassesUiState(r.error, false)
                }
            }
        }
    }
}
