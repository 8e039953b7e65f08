/*
 * Hands out either the submit fragment's argument bundle or the fragment itself, chosen by kind on
 * each call.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment

/**
 * 0 gives the fragment's arguments, anything else the fragment itself.
 */
public class ArgumentsLambda(
   private val fragment: SubmitAssignmentFragment,
   private val kind: Int
) : Function0<Any> {
   override fun invoke(): Any {
      return when (kind) {
         // A missing bundle fails at once with IllegalStateException, because invoke must return a
         // non-null value.
         0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
         else -> fragment
      }
   }
}
