/*
 * Typed holder for the submit screen's single argument, parsed from the Bundle that
 * SubmitAssignment builds. fromBundle needs the "assignmentId" key with a non-null string and
 * throws IllegalArgumentException otherwise. The string form, equality and hash use only the id.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SubmitAssignmentFragmentArgs(
   val assignmentId: String
) : NavArgs {
   public override fun toString(): String {
      return "SubmitAssignmentFragmentArgs(assignmentId=" + assignmentId + ")"
   }

   public override fun hashCode(): Int {
      return assignmentId.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is SubmitAssignmentFragmentArgs) {
         return false
      } else {
         return assignmentId == other.assignmentId
      }
   }

   public companion object {
      @JvmStatic
      public fun fromBundle(bundle: Bundle): SubmitAssignmentFragmentArgs {
         // The class loader is set before any read so the bundle can unparcel its values with this
         // app's classes.
         bundle.setClassLoader(SubmitAssignmentFragmentArgs::class.java.classLoader)
         // A key that is present with a null value passes this check and then fails at the
         // getString step, which gives a different message.
         if (!bundle.containsKey("assignmentId")) {
            throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
         }
         val assignmentId: String = bundle.getString("assignmentId")
            ?: throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
         return SubmitAssignmentFragmentArgs(assignmentId)
      }
   }
}
