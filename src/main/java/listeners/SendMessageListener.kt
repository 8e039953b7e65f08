package listeners

import com.branelor.submit.assignment.ViewAssignmentFragment

/** The "have a question?" box's send button (8: the view-assignment screen sends the question to the teacher). */
class SendMessageListener(private val kind: Int, private val target: Any) : (String) -> Unit {
    override fun invoke(message: String) {
        when (kind) {
            8 -> (target as ViewAssignmentFragment).viewModel.sendMessage(message)
        }
    }
}
