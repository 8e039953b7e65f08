package app.chat2

import app.chat.model2.ClassesUiState
import app.schedule.ClassInfo

/** No class chosen yet (an empty class, not consumed): where the messages list's class state starts. */
val app.classes.ClassesViewModel.Companion.INITIAL_STATE: ClassesUiState
    get() = ClassesUiState(ClassInfo(), false)
