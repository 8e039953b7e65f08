/*
 * Hands one PagingData of assignments to the fragment's list adapter, suspending inside submitData
 * while it is displayed.
 */
package app.classwork.assignments

import androidx.paging.PagingData
import assignment.AssignmentUI2 as Assignment
import com.branelor.classwork.ui.ClassworkListFragment

internal suspend fun ClassworkListFragment.adapterSubmitContinuation(it: PagingData<Assignment>) {
    adapter.submitData(it)
}
