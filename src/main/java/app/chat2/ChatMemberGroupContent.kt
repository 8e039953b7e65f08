/*
 * Composes one classroom entry in a list of participant groups. It picks the group by index,
 * filters its teachers by the search text, works out whether the group is selected, and passes
 * these with a remembered selection callback to c_2.b. Composer change bits let the entry skip
 * when its inputs are unchanged. Every replaceable group opened is closed before each return.
 */
package app.chat2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.models.ClassRoom
import app.model3.Ward
import java.util.ArrayList

class ChatMemberGroupContent(
    private val groups: List<ClassRoom>,
    private val state: ParticipantClassSelectorState,
    private val selectedRecipient: Ward,
    private val onSelect: (Any?, Any?, Any?) -> Unit,
    private val searchText: MutableState<TextFieldValue>
) : (Any, Int, Composer, Int) -> Unit {

    override fun invoke(
        p1: Any,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        val composer = p3
        // Skip the item when neither the item scope nor the index changed
        var dirty = p4
        // When bits 6 are clear, the caller gave no change info for p1, so it is checked here: 4
        // means changed and 2 means same. Bits 0x30 work the same way for the index, using 32 and
        // 16.
        if ((p4 and 6) == 0) {
            dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(p2)) 32 else 16)
        }
        // The value 146 needs the same-bits 2 and 16 and bit 128 set, with bit 1 clear, so the
        // entry skips only when both inputs are unchanged.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val searchText = this.searchText.value.text
        val classical = groups[p2]
        composer.startReplaceableGroup(2142452652)
        // An empty search keeps the full teacher list, and matching on full name ignores case.
        val filterTeachers = if (searchText.length > 0) {
            classical.teachers.filter {
                it.fullName.contains(searchText, ignoreCase = true)
            }
        } else {
            classical.teachers
        }
        composer.startReplaceableGroup(-762161209)
        // This checks the unfiltered list, so a group whose teachers all miss the search is still
        // shown, with an empty list.
        if (classical.teachers.isEmpty()) {
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return
        }
        // Because && binds tighter than ||, the group is selected when both ids match, or when
        // neither id is set, which makes every group count as selected.
        val isSelected = state.selectedClassRoomId == classical.id &&
                state.selectedWardId == selectedRecipient.userId ||
                (state.selectedClassRoomId == null && state.selectedWardId == null)
        composer.startReplaceableGroup(-762129149)
        val empty = composer.changed(onSelect) or
                composer.changedInstance(classical) or
                composer.changedInstance(selectedRecipient)
        var teacherRvAdapter = composer.rememberedValue()
        // The callback is rebuilt only when onSelect, the classroom or the recipient changes, or
        // on first composition.
        if (empty || teacherRvAdapter == Composer.Empty) {
            teacherRvAdapter = UserSelectionCallback(onSelect, classical, selectedRecipient)
            composer.updateRememberedValue(teacherRvAdapter)
        }
        composer.endReplaceableGroup()
        com.bumptech.glide.c_2.b(
            classical.name,
            filterTeachers,
            state.selectedParticipants,
            null,
            isSelected,
            classical.classOwner,
            teacherRvAdapter as Function1<Any?, Unit>,
            composer,
            0,
            8
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
