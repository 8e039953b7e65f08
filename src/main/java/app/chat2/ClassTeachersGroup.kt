package app.chat2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.models.ParticipantUI2

/** A teacher's full name, under the property name the participant selector's lists read it by. */
internal val ParticipantUI2.fullName: String get() = getFullName()

/**
 * A ward's class in the participant selector (ChatMemberGroupContent, through the compiled-form entry
 * com.bumptech.glide.c_2.b): the class's name and owner, then its teachers (ParticipantUI2), each with a check box
 * ticked when its id is among [selected]; a teacher's row hands the teacher's id to [onSelect]. Only the chosen class (or any while none is
 * chosen, [isSelected]) takes a choice; the others show dimmed.
 */
object ClassTeachersGroup {
    /** The compiled form: [defaults] bit 8 leaves [modifier] to its default. */
    @JvmStatic
    fun render(
        name: String,
        teachers: List<*>,
        selected: List<*>,
        modifier: Modifier?,
        isSelected: Boolean,
        owner: String,
        onSelect: Function1<*, *>,
        composer: Composer,
        defaults: Int,
    ) {
        val groupModifier = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Any?) -> Any?
        P.runComposable(composer, 0x2c1a_d203) {
            ClassTeachers(name, teachers, selected, groupModifier, isSelected, owner) { select(it) }
        }
    }
}

@Composable
private fun ClassTeachers(
    name: String,
    teachers: List<*>,
    selected: List<*>,
    modifier: Modifier,
    isSelected: Boolean,
    owner: String,
    onSelect: (Any?) -> Unit,
) {
    val colors = MaterialTheme.colors
    Column(modifier.fillMaxWidth().alpha(if (isSelected) 1f else 0.5f).padding(vertical = 4.dp)) {
        Text(
            name,
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (owner.isNotEmpty()) {
            Text(
                owner,
                Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.body2,
                color = colors.onSurface.copy(alpha = 0.6f),
                maxLines = 1,
            )
        }
        teachers.forEach { item ->
            val teacher = item as ParticipantUI2
            val checked = teacher.id in selected
            Row(
                Modifier.fillMaxWidth().clickable(enabled = isSelected) { onSelect(teacher.id) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(teacher.fullName, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Checkbox(checked, { onSelect(teacher.id) }, enabled = isSelected)
            }
        }
    }
}
