/*
 * Loads the chat thread between the current class section and the current assignment's teacher. A
 * ThreadSuccess result reports the key through onThreadCreated, and any other result calls
 * showLoading.
 */
package app.submit.assignment

import app.chat.ThreadSuccess
import app.chat.model2.ClassesUiState
import app.schedule.ClassInfo
import com.branelor.submit.assignment.AssignmentUI
import kotlinx.coroutines.CoroutineScope

public class FetchTeacherSection(
   private val viewModel: SubmitAssignmentViewModel,
   private val key: String
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      val useCase = viewModel.createChatThreadUseCase
      // These casts throw if the repository state is null or not a ClassesUiState, or if its
      // classInfo is not a ClassInfo.
      val uiState: ClassesUiState = viewModel.classesRepository.uiState.value as ClassesUiState
      val sectionId: String = (uiState.classInfo as ClassInfo).sectionId
      val assignment: AssignmentUI? = viewModel.assignmentState.value as AssignmentUI?
      val userId: String? = assignment?.teacher?.userId
      // An assignment without a teacher still loads the thread, with an empty user id
      val thread = useCase.loadThread(sectionId, listOf(userId ?: ""))
      if (thread is ThreadSuccess) {
         viewModel.onThreadCreated(key)
      } else {
         viewModel.showLoading()
      }
   }
}
