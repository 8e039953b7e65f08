// Stands in for Glide's LifecycleRequestManagerRetriever.SupportRequestManagerTreeNode (private there):
// the request managers of a fragment's child fragments, found through the retriever's lifecycle map (the
// map app.helpers.RemoteDataMapper holds as `primary` in that case).
package app.hosts

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

class ChildRequestManagerTree(
    private val managers: Map<*, *>,
    private val childFragmentManager: FragmentManager,
) : RequestManagerTreeNode {

    override fun getDescendants(): Set<RequestManager> {
        val result = HashSet<RequestManager>()
        collect(childFragmentManager, result)
        return result
    }

    private fun collect(fragmentManager: FragmentManager, result: MutableSet<RequestManager>) {
        for (fragment in fragmentManager.fragments) {
            collect(fragment.childFragmentManager, result)
            (managers[fragment.lifecycle] as RequestManager?)?.let { result.add(it) }
        }
    }
}
