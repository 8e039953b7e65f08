/*
 * Picks a class for the thread screen only while none is set, that is, while classInfoState has an
 * empty sectionId.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope

class SelectStudentThread(
    private val viewModel: MessagesThreadViewModel,
    private val threadId: String?,
    private val studentId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.viewModel.classInfoState.value.sectionId.isEmpty()) {
            val classRepository = this.viewModel.classRepository
            val classes = classRepository.studentClasses[studentId ?: ""].orEmpty()
            // threadId is matched against the section ids of the student's classes; a null id or
            // no match falls back to the repository's current classInfo.
            val selectedClass = threadId?.let { sectionId ->
                classes.find { it.sectionId == sectionId } ?: classRepository.uiState.value.classInfo
            } ?: classRepository.uiState.value.classInfo
            this.viewModel.classInfoState.value = selectedClass
        }
    }
}
