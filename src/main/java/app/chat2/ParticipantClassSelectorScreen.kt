package app.chat2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.events.MaxParticipantsReached
import com.branelor.chippewahillsmi.R

/**
 * The new thread's participant/class selector (ParticipantClassSelectorFragment, job 15), the screen the release
 * build's com.bumptech.glide.c_2.h drew: [uiSource] and [classId] are the fragment's arguments, handed to the view
 * model once ([SetUISource]); opened from a class, the class's staff are listed to tick ([SelectParticipant]),
 * else the wards' classes with their teachers (a search field filters them by class or teacher name; a teacher
 * picked chooses the class and ward, [SelectClassWardParticipant]). Once a class is chosen the send button hands
 * the class, the ward and the chosen participants' ids to [onSelect] (the thread is opened with them); "clear
 * selection" lets the chosen ones go. Too many chosen: the snackbar says so.
 */
@Composable
fun ParticipantClassSelectorScreen(
    uiSource: String?,
    classId: String?,
    viewModel: ClassesViewModel?,
    onBack: () -> Unit,
    onSelect: (Any?, Any?, Any?) -> Unit,
) {
    val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<ClassesViewModel>()
    val state by vm.states.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val search = remember { mutableStateOf(TextFieldValue()) }
    LaunchedEffect(uiSource, classId) { vm.dispatch(SetUISource(uiSource, classId)) }
    LaunchedEffect(state.maxParticipantError) {
        if (state.maxParticipantError == MaxParticipantsReached) {
            MaxParticipantsReachedCoroutine(scaffoldState, context)()
            vm.dispatch(ClearError)
        }
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.new_message, "")) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            )
        },
        floatingActionButton = {
            if (state.selectedClassRoomId != null && state.selectedParticipants.isNotEmpty()) {
                FloatingActionButton(onClick = ChatUiCallback(0, onSelect, state)) { Icon(Icons.Filled.Send, null) }
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (classId != null) {
                // A class's staff to choose from
                TextButton(onClick = { vm.dispatch(ClearSelection) }, enabled = state.selectedParticipants.isNotEmpty()) {
                    with(ClearSelectionButtonContent(state, 0)) { Content() }
                }
                val participants = ArrayList<Any?>(state.participants)
                val onParticipant: (Any?) -> Unit = { vm.dispatch(SelectParticipant(it as String)) }
                LazyColumn(Modifier.fillMaxWidth()) { ChatListLambda(participants, state, onParticipant, 2)(this) }
            } else {
                OutlinedTextField(
                    value = search.value,
                    onValueChange = { search.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    leadingIcon = { Icon(Icons.Filled.Search, null) },
                    singleLine = true,
                )
                if (state.selectedClassRoomId != null) {
                    TextButton(onClick = { vm.dispatch(RemoveClass) }) {
                        Text(stringResource(R.string.clear_selection, state.selectedParticipants.size))
                    }
                }
                val onTeacher: (Any?, Any?, Any?) -> Unit = { room, ward, participant ->
                    vm.dispatch(SelectClassWardParticipant(room as String, ward as String?, participant as String))
                }
                LazyColumn(Modifier.fillMaxWidth()) { ChatListLambda(state, search, onTeacher, 1)(this) }
            }
        }
    }
}

/** The screen in the compiled form its callers use (com.bumptech.glide.c_2.h): raw callbacks and the composer. */
object ParticipantClassSelectorScreenEntry {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        uiSource: String?,
        classId: String?,
        viewModel: ClassesViewModel?,
        onBack: Function0<*>,
        onSelect: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer,
    ) {
        val select = onSelect as (Any?, Any?, Any?) -> Any?
        P.runComposable(composer, 0x5e1e_c70a) {
            ParticipantClassSelectorScreen(uiSource, classId, viewModel, { onBack() }, { a, b, c -> select(a, b, c) })
        }
    }
}

/** Material 3's type and colour scheme members under the short names ClearSelectionButtonContent reads. */
internal val androidx.compose.material3.Typography.i: androidx.compose.ui.text.TextStyle get() = labelLarge
internal fun androidx.compose.material3.ColorScheme.f(): androidx.compose.ui.graphics.Color = primary
