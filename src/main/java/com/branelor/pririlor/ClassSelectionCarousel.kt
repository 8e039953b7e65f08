package com.branelor.pririlor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.schedule.ClassInfo
import com.branelor.chippewahillsmi.R

/**
 * The change-class screen's content (ChangeRoomsClassFragment): the classes to pick from as a row of
 * cards (a pick selects that class), the empty state when there are none, and a close button.
 */
@Composable
fun ClassSelectionCarousel(
    classes: List<ClassInfo>,
    onCarouselItemClick: (ClassInfo) -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.change_class, ""), Modifier.weight(1f), style = MaterialTheme.typography.h6)
            TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) }
        }
        if (classes.isEmpty()) {
            Text(stringResource(R.string.no_classes_empty_state, ""), Modifier.padding(vertical = 16.dp))
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(classes) { classInfo ->
                Card(Modifier.clickable { onCarouselItemClick(classInfo) }) {
                    Text(classInfo.className, Modifier.padding(16.dp))
                }
            }
        }
    }
}
