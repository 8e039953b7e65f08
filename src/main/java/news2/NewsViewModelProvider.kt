/*
 * Supplies, by kind, the host activity's view model store, creation extras or factory, and the
 * fragment itself for any other kind.
 */
package news2

import com.branelor.media.news.ui.NewsFragment

class NewsViewModelProvider(
     val fragment: NewsFragment,
     val kind: Int
) : () -> Any {
     override fun invoke(): Any {
         return when (kind) {
             0 -> fragment.requireActivity().viewModelStore
             1 -> fragment.requireActivity().defaultViewModelCreationExtras
             2 -> fragment.requireActivity().defaultViewModelProviderFactory
             else -> fragment
         }
    }
}
