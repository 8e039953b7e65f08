package app.submit.assignment

import androidx.work.WorkManager
import com.branelor.submit.assignment.ViewAssignmentFragment

/** What the assignment screens hear on the view model's refresh flow (AssignmentMessageCollector). */
sealed interface FormState

/** The turn-in went through: the refresh signal the view model sends after a submission. */
typealias SubmitSuccess = ReloadRequest

/** The question to the teacher was sent. */
object MessageSent : FormState

/** The screen's binding while its view exists, as the collectors read it. */
fun ViewAssignmentFragment.getBinding() = binding!!

/** The screen's work manager (lazyStatus), as a Lazy the way the message collector reads it. */
fun ViewAssignmentFragment.getLazyStatus(): Lazy<WorkManager> = lazyOf(lazyStatus as WorkManager)
