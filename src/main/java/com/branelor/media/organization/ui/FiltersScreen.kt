package com.branelor.media.organization.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.chat.model2.ClassesUiState
import app.organization.events.ChangeOrganizationFavState
import app.organization.events.OrganizationViewModel
import app.organization.events.SelectOrganization
import app.ui.NotificationsViewModel
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The favourites screen of the organization picker (ChangeOrganizationFavoritesFragment, job 7): its title, the
 * favourite organizations (schools) with the current one checked, and the "see all" button running [onSeeAll].
 * Picking one makes it the current organization ([SelectOrganization]); the picker closes once it is current.
 */
@Composable
internal fun ChangeOrganizationFavoritesFragment.FiltersScreen(onSeeAll: () -> Unit) {
    // The fragment's own view model (the instance its viewModels() delegate made).
    val viewModel = remember { ViewModelProvider(this)[OrganizationViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    var picked by remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(picked, state.selectedOrgId) {
        if (picked != null && picked == state.selectedOrgId) findNavController().navigateUp()
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            stringResource(if (state.isSchool) R.string.choose_school else R.string.change_organization, ""),
            Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.h6,
        )
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(state.favoriteOrganizations.filterNotNull(), key = { it.id }) { school ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        picked = school.id
                        viewModel.dispatch(SelectOrganization(school))
                    }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(school.name, Modifier.weight(1f))
                    RadioButton(selected = school.id == state.selectedOrgId, onClick = null)
                }
            }
        }
        TextButton(onClick = onSeeAll) {
            Text(stringResource(if (state.isSchool) R.string.see_all_schools else R.string.see_all_organizations, ""))
        }
    }
}

/** Where the "see all" button leads: the schools menu, listing all the organizations to switch to. */
internal val ChangeOrganizationFavState.page: Int? get() = R.id.schoolsMenuBottomSheetDialog

/** The "choose school" request the picker was opened by ([NotificationsViewModel.setSource], followed as its changeOrganization). */
internal val NotificationsViewModel.sectionStore: SectionRequest get() = SectionRequest(sourceFlow)

internal class SectionRequest(val state: StateFlow<ClassesUiState>)

/** The section (screen) that asked for the picker: its name is the picker's ui source. */
internal val ClassesUiState.section: Enum<*>? get() = classInfo as? Enum<*>
