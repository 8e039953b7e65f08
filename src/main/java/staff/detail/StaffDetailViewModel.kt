package staff.detail

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.model.StaffMemberUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The staff member's detail sheet (StaffDetailBottomSheet): the member shown ([staff]), the ways to reach them
 * ([contactInfo], label string → address, filled by collectContactInfo: website, call, e-mail when valid), and the
 * intents the sheet starts when one is chosen ([events], through dispatchIntent).
 */
internal class StaffDetailViewModel : ViewModel() {

    /** The member the sheet shows, set once the sheet has its arguments. */
    class StaffState {
        private val memberState = MutableStateFlow<StaffMemberUI?>(null)
        val member: StateFlow<StaffMemberUI?> = memberState

        fun prepare(staffMember: StaffMemberUI) {
            memberState.value = staffMember
        }
    }

    val staff = StaffState()

    private val contactInfoState = MutableStateFlow<Map<Int, String>>(emptyMap())
    val contactInfoFlow: StateFlow<Map<Int, String>> = contactInfoState

    var contactInfo: Map<Int, String>
        get() = contactInfoState.value
        set(value) {
            contactInfoState.value = value
        }

    val events = MutableSharedFlow<Intent>()

    fun load(staffMember: StaffMemberUI) {
        viewModelScope.launch { collectContactInfo(staffMember) }
    }

    /** A contact entry was chosen: its page opens, its number is dialled or a mail is written to it. */
    fun onContactSelected(label: Int, address: String) {
        val intent = when (label) {
            R.string.call -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$address"))
            R.string.email -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(if (address.contains("://")) address else "https://$address"))
        }
        viewModelScope.launch { dispatchIntent(intent) }
    }
}
