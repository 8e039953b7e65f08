/*
 * Navigation action to the submitAssignment destination that carries one required assignment id.
 * Its bundle uses the "assignmentId" key, which SubmitAssignmentFragmentArgs.fromBundle reads
 * back. Equality and hashing depend only on the id.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

public class SubmitAssignment(
   public val assignmentId: String
) : NavDirections {
   public override val actionId: Int
      get() {
         return R.id.submitAssignment
      }


   /**
    * A new Bundle is built on every read, so a caller that changes one bundle does not affect
    * later reads.
    */
   public override val arguments: Bundle
      get() {
         val bundle = Bundle()
         bundle.putString("assignmentId", assignmentId)
         return bundle
      }


   public override fun toString(): String {
      return "SubmitAssignment(assignmentId=" + assignmentId + ")"
   }

   public override fun hashCode(): Int {
      return assignmentId.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is SubmitAssignment) {
         return false
      } else {
         return assignmentId == other.assignmentId
      }
   }
}
