/*
 * Decides, for a RecyclerView list diff, whether two list elements match by casting both to the
 * model type that the integer kind selects and then comparing them. One instance serves one list
 * type. The caller must pass items of the type that kind maps to, because the casts are unchecked
 * and throw ClassCastException otherwise. areItemsTheSame mostly relies on the model's equals,
 * while areContentsTheSame, which DiffUtil consults only for pairs already judged the same item,
 * mostly compares an id. kind is exposed to Java as a plain field through @JvmField.
 */
package app.staff

import androidx.recyclerview.widget.DiffUtil.ItemCallback as ListItemCallback
import app.chat.dto.Participant
import app.chat.models.ChatUI
import app.home3.ValsaLinItem
import app.notification.ui.NotificationUI
import app.request.RequestBase
import app.survey.ui2.OptionUI
import app.survey.ui2.QuestionUI
import athletics.ui.AthleticsScoreScheduleUI
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.media.sytalix.details.models.FormV2UI
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.notification.center.ui.models.MessageUI
import form.ui.AnswerOption
import form.ui.QuestionItem
import app.behavior.ActivityLogItem
import app.pbis.PbisNote as Note
import app.behavior.models.RewardDto as RewardItem
import school.School

// kind selects which item type this callback compares
class KindItemCallback(@JvmField val kind: Int) : ListItemCallback<Any>() {

    /**
     * Tells DiffUtil whether oldItem and newItem stand for the same entry. Most kinds use the
     * model's equals here; kinds 14, 16 and 18 compare chosen fields instead. Both arguments are
     * cast to the type for kind, so a mismatched element throws ClassCastException rather than
     * making the method return false.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                val old = oldItem as StaffMemberUI
                val new = newItem as StaffMemberUI
                old == new
            }
            // Kinds 1, 4, 13, 15, 21 and 22 all cast to AttachmentUI and apply the same equals
            // test here. They differ only in areContentsTheSame, where kind 22 compares url and
            // the rest compare id.
            1 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old == new
            }
            // QuestionItem and AnswerOption come from form.ui and are separate types from
            // QuestionUI and OptionUI, which kinds 26 to 28 use.
            2 -> {
                val old = oldItem as QuestionItem
                val new = newItem as QuestionItem
                old == new
            }
            3 -> {
                val old = oldItem as AnswerOption
                val new = newItem as AnswerOption
                old == new
            }
            4 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old == new
            }
            5 -> {
                val old = oldItem as NotificationUI
                val new = newItem as NotificationUI
                old == new
            }
            6 -> {
                val old = oldItem as AthleticsScoreScheduleUI
                val new = newItem as AthleticsScoreScheduleUI
                old == new
            }
            7 -> {
                val old = oldItem as AnnouncementUI
                val new = newItem as AnnouncementUI
                old == new
            }
            8 -> {
                val old = oldItem as MessageUI
                val new = newItem as MessageUI
                old == new
            }
            // Kinds 9 and 12 both take RecipientUI and behave identically in both methods.
            9 -> {
                val old = oldItem as RecipientUI
                val new = newItem as RecipientUI
                old == new
            }
            10 -> {
                val old = oldItem as Participant
                val new = newItem as Participant
                old == new
            }
            11 -> {
                // The fully qualified name selects the chat MessageUI, because the simple name
                // MessageUI already refers to the notification-center type used by kind 8.
                val old = oldItem as com.branelor.chat.ui.models.MessageUI
                val new = newItem as com.branelor.chat.ui.models.MessageUI
                old == new
            }
            12 -> {
                val old = oldItem as RecipientUI
                val new = newItem as RecipientUI
                old == new
            }
            13 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old == new
            }
            14 -> {
                val old = oldItem as ChatUI
                val new = newItem as ChatUI
                // A chat counts as the same item only when id, lastMessage and unreadMessages all
                // match. A new last message or a changed unread count therefore makes DiffUtil
                // treat the row as removed and reinserted, not as updated in place.
                old.id == new.id && old.lastMessage == new.lastMessage && old.unreadMessages == new.unreadMessages
            }
            15 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old == new
            }
            16 -> {
                val old = oldItem as ActivityLogItem
                val new = newItem as ActivityLogItem
                // Matching either field is enough. For example, old id 3 with title "A" and new id
                // 7 with title "A" pass here, and then areContentsTheSame compares 3 with 7, gets
                // false, and the row is rebound as changed.
                old.id == new.id || old.title == new.title
            }
            17 -> {
                val old = oldItem as Note
                val new = newItem as Note
                old == new
            }
            18 -> {
                val old = oldItem as RewardItem
                val new = newItem as RewardItem
                // As with kind 16, one matching field is enough, with title checked first. A
                // reward renamed but keeping its id also passes, and because the contents check
                // compares only id, it is then judged unchanged.
                old.title == new.title || old.id == new.id
            }
            19 -> {
                val old = oldItem as CountryCode
                val new = newItem as CountryCode
                old == new
            }
            20 -> {
                val old = oldItem as FormV2UI
                val new = newItem as FormV2UI
                old == new
            }
            21 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old == new
            }
            22 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old == new
            }
            23 -> {
                val old = oldItem as FormItemUI
                val new = newItem as FormItemUI
                old == new
            }
            24 -> {
                val old = oldItem as ValsaLinItem
                val new = newItem as ValsaLinItem
                old == new
            }
            25 -> {
                val old = oldItem as RequestBase
                val new = newItem as RequestBase
                old == new
            }
            26 -> {
                val old = oldItem as QuestionUI
                val new = newItem as QuestionUI
                old == new
            }
            // Kinds 27 and 28 both take OptionUI with the same logic in both methods.
            27 -> {
                val old = oldItem as OptionUI
                val new = newItem as OptionUI
                old == new
            }
            28 -> {
                val old = oldItem as OptionUI
                val new = newItem as OptionUI
                old == new
            }
            else -> {
                // Every kind not listed above lands here, including negative values and values
                // above 28, and is cast to School.
                val old = oldItem as School
                val new = newItem as School
                old == new
            }
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, and a false result makes
     * it dispatch a change so the row is rebound. Most kinds compare only id here. For them, a
     * pair that already passed the equals check above is reported unchanged whenever the ids
     * agree.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                val old = oldItem as StaffMemberUI
                val new = newItem as StaffMemberUI
                old.id == new.id
            }
            1 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old.id == new.id
            }
            2 -> {
                val old = oldItem as QuestionItem
                val new = newItem as QuestionItem
                old.id == new.id
            }
            3 -> {
                val old = oldItem as AnswerOption
                val new = newItem as AnswerOption
                old.id == new.id
            }
            4 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old.id == new.id
            }
            5 -> {
                val old = oldItem as NotificationUI
                val new = newItem as NotificationUI
                // NotificationUI uses equals in both methods, so this check repeats the comparison
                // that admitted the pair.
                old == new
            }
            6 -> {
                val old = oldItem as AthleticsScoreScheduleUI
                val new = newItem as AthleticsScoreScheduleUI
                old.id == new.id
            }
            7 -> {
                val old = oldItem as AnnouncementUI
                val new = newItem as AnnouncementUI
                old.id == new.id
            }
            8 -> {
                val old = oldItem as MessageUI
                val new = newItem as MessageUI
                // Notification-center messages count as unchanged when they share chatThreadId.
                // Two messages in the same thread are therefore never rebound by this check.
                old.chatThreadId == new.chatThreadId
            }
            9 -> {
                val old = oldItem as RecipientUI
                val new = newItem as RecipientUI
                old.userId == new.userId
            }
            10 -> {
                val old = oldItem as Participant
                val new = newItem as Participant
                old.id == new.id
            }
            11 -> {
                val old = oldItem as com.branelor.chat.ui.models.MessageUI
                val new = newItem as com.branelor.chat.ui.models.MessageUI
                old.id == new.id
            }
            12 -> {
                val old = oldItem as RecipientUI
                val new = newItem as RecipientUI
                old.userId == new.userId
            }
            13 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old.id == new.id
            }
            14 -> {
                val old = oldItem as ChatUI
                val new = newItem as ChatUI
                // Full equals here means that any ChatUI field other than the three checked in
                // areItemsTheSame also triggers a rebind when it changes.
                old == new
            }
            15 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old.id == new.id
            }
            16 -> {
                val old = oldItem as ActivityLogItem
                val new = newItem as ActivityLogItem
                old.id == new.id
            }
            17 -> {
                val old = oldItem as Note
                val new = newItem as Note
                old.id == new.id
            }
            18 -> {
                val old = oldItem as RewardItem
                val new = newItem as RewardItem
                old.id == new.id
            }
            19 -> {
                val old = oldItem as CountryCode
                val new = newItem as CountryCode
                // Only the dialing number decides whether a country code row is unchanged. Other
                // fields can differ without a rebind.
                old.countryCodeNumber == new.countryCodeNumber
            }
            20 -> {
                val old = oldItem as FormV2UI
                val new = newItem as FormV2UI
                old.id == new.id
            }
            21 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                old.id == new.id
            }
            22 -> {
                val old = oldItem as AttachmentUI
                val new = newItem as AttachmentUI
                // Kind 22 compares url instead of id. Two attachments with the same url but
                // different ids are reported unchanged.
                old.url == new.url
            }
            23 -> {
                val old = oldItem as FormItemUI
                val new = newItem as FormItemUI
                old.id == new.id
            }
            24 -> {
                val old = oldItem as ValsaLinItem
                val new = newItem as ValsaLinItem
                old.id == new.id
            }
            25 -> {
                val old = oldItem as RequestBase
                val new = newItem as RequestBase
                // Requests compare by name alone, so a request that keeps its name but changes
                // other fields is not rebound.
                old.name == new.name
            }
            26 -> {
                val old = oldItem as QuestionUI
                val new = newItem as QuestionUI
                old.id == new.id
            }
            27 -> {
                val old = oldItem as OptionUI
                val new = newItem as OptionUI
                old.id == new.id
            }
            28 -> {
                val old = oldItem as OptionUI
                val new = newItem as OptionUI
                old.id == new.id
            }
            else -> {
                val old = oldItem as School
                val new = newItem as School
                // The fallback School type compares id, like most kinds.
                old.id == new.id
            }
        }
    }

}
