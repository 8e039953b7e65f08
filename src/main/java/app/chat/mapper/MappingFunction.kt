/*
 * Puts many small conversions behind one (Any?) -> Any? function, and the selector passed to the
 * constructor picks which branch runs. Each call casts the argument to the type its branch
 * expects. It then returns a name string, an Int, a Boolean, a list or the value itself, or Unit
 * after a side effect. Hard casts throw ClassCastException when a non-null argument has the wrong
 * type, while the as? branches give null instead. The selector is the only state.
 */
package app.chat.mapper

import android.webkit.WebView
import app.attachments.AttachmentLink
import app.chat.entity.ParticipantEntity
import app.chat.model.NamedValue
import app.chat.models.ParticipantUI2
import app.pririlor.RoomsMenuAction
import app.media.pages.PagesEvent
import app.request.AssignmentUI as AssignmentUI2
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import com.branelor.notification.center.ui.models.ParticipantUI
import com.branelor.notification.center.ui.models.WardUI
import school.FeedSectionType
import school.Filter
import school.Section

// Several small mapping functions in one class; the selector picks which one runs.
class MappingFunction(val getRandomCode: Int) : (Any?) -> Any? {

    /**
     * Any selector outside 0 to 28, negative numbers included, falls through to the Filter branch
     * at the end.
     */
    override fun invoke(value: Any?): Any? = when (this.getRandomCode) {
        // Joins first and last name with one space, so Ada and Lovelace give "Ada Lovelace".
        0 -> {
            (value as ParticipantDTO).run { listOf(firstName, lastName).joinToString(" ") }
        }
        1 -> {
            (value as ParticipantEntity).run { listOf(firstName, lastName).joinToString(" ") }
        }
        2 -> {
            (value as ParticipantDTO).run { "$firstName $lastName" }
        }
        3 -> {
            (value as ParticipantDTO).let { "${it.firstName} ${it.lastName}" }
        }
        4 -> {
            (value as List<*>)
            Unit
        }
        5 -> {
            (value as AttachmentLink?)
            Unit
        }
        // Unlike branch 11, the result keeps a leading space: " Ada Lovelace".
        6 -> {
            (value as WardUI).run { " $firstName $lastName" }
        }
        7 -> {
            // Staff map to -1, students to 0, every other role to 1.
            when ((value as RecipientUI).role) {
                // The role is compared with string resource ids, so a match depends on role
                // holding one of these R.string values.
                R.string.staff -> -1
                R.string.student -> 0
                else -> 1
            }
        }
        8 -> {
            (value as RecipientUI).fullName
        }
        9 -> {
            (value as String)
            Unit
        }
        10 -> {
            (value as ParticipantUI).fullName
        }
        11 -> {
            (value as WardUI).run { "$firstName $lastName" }
        }
        12 -> {
            (value as WebView).run {
                // Pauses this WebView first and then its timers; pauseTimers acts on every WebView
                // in the process, not only this one.
                onPause()
                pauseTimers()
            }
            Unit
        }
        13 -> {
            (value as CountryCode?)
            Unit
        }
        // True only for live feed and news sections; every other section type gives false.
        14 -> {
            (value as Section).run { type == FeedSectionType.LIVE_FEED || type == FeedSectionType.NEWS }
        }
        // Gives the first name followed by a comma and a space, e.g. "Ada, ".
        15 -> {
            (value as ParticipantUI2).run { "$firstName, " }
        }
        16 -> {
            ThreadUI.participantName(value as ParticipantUI2)
        }
        17 -> {
            (value as androidx.compose.ui.graphics.drawscope.DrawScope).drawCircle(androidx.compose.ui.graphics.Color.LightGray) // r0.d_2.m0: drawCircle$default (mask 126: all but the colour defaulted); p0.s_2.d: a Color field, taken as the 4th in declaration order (LightGray; not certain)
            Unit
        }
        18 -> {
            (value as AssignmentUI2)
            Unit
        }
        19 -> {
            (value as RoomsMenuAction)
            Unit
        }
        20 -> {
            // True only when the argument is null; no cast is made.
            value == null
        }
        21 -> {
            (value as s4.g_2).run {
                // Adds b, c, d and e to a in that order.
                a.add(b)
                a.add(c)
                a.add(d)
                a.add(e)
            }
            Unit
        }
        22 -> {
            (value as NamedValue)
            Unit
        }
        23 -> {
            (value as List<*>)
            Unit
        }
        24 -> {
            // With as?, an argument of another type or null yields null instead of an exception.
            value as? em.t_2
        }
        25 -> {
            value as? em.U_2
        }
        26 -> {
            (value as PagesEvent)
            Unit
        }
        27 -> {
            (value as WebView).run {
                onPause()
                pauseTimers()
            }
            Unit
        }
        28 -> value
        else -> {
            // Wraps a Filter in a one-element list and maps null to an empty list; any other
            // non-null type throws here.
            val filter = value as Filter?

            when (filter) {
                null -> {
                    emptyList<Filter>()
                }
                else -> {
                    listOf(filter)
                }
            }
        }
    }
}
