/*
 * One two-argument lambda class whose caseIndex picks among eleven shared instances in the
 * companion. Cases 0 to 5 are empty composable bodies that only apply the skip check. Case 6 reads
 * the current value of a DrawerState. Cases 7 to 10 query one intrinsic size of the first
 * argument, using the size given in the second.
 */
package app.flow2

import androidx.compose.ui.layout.IntrinsicMeasurable as ActionTarget
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * arity is passed straight to Lambda, and every companion instance passes 2.
 */
class DispatchLambda(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0, 1, 2, 3, 4, 5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Whether or not the group is skipped, these cases draw nothing and return Unit.
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Only p2 is read, and p1 plays no part in this case.
                return (p2 as DrawerState).currentValue as DrawerValue
            }

            // For width queries, p2 is the available height, and for height queries it is the
            // available width, following the intrinsic measurement calls.
            7 -> return (p1 as ActionTarget).minIntrinsicWidth((p2 as Number).toInt())

            8 -> return (p1 as ActionTarget).maxIntrinsicWidth((p2 as Number).toInt())

            9 -> return (p1 as ActionTarget).minIntrinsicHeight((p2 as Number).toInt())

            else -> return (p1 as ActionTarget).maxIntrinsicHeight((p2 as Number).toInt())

        }
    }

    /**
     * Each instance is shared and never changes, so callers may reuse the same object anywhere.
     */
    companion object {
        @JvmField
        val emptyContent = DispatchLambda(2, 0)
        @JvmField
        val emptyLeadingContent = DispatchLambda(2, 1)
        @JvmField
        val emptyTrailingContent = DispatchLambda(2, 2)
        @JvmField
        val emptyLabelContent = DispatchLambda(2, 3)
        @JvmField
        val emptyPlaceholderContent = DispatchLambda(2, 4)
        @JvmField
        val emptyIconContent = DispatchLambda(2, 5)
        @JvmField
        val saveCurrentValue = DispatchLambda(2, 6)
        @JvmField
        val minIntrinsicWidthLambda = DispatchLambda(2, 7)
        @JvmField
        val maxIntrinsicWidthLambda = DispatchLambda(2, 8)
        @JvmField
        val minIntrinsicHeightLambda = DispatchLambda(2, 9)
        @JvmField
        val maxIntrinsicHeightLambda = DispatchLambda(2, 10)
    }


}
