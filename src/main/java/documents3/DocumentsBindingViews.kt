package documents3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormQuestionSingleSelectItemBinding
import app.breadcrumb.BreadCrumb
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

// The documents_fragment views held by the shared binding class (as DocumentsFragment.onCreateView
// fills it), under the layout's names that the documents helpers use.

val FormQuestionSingleSelectItemBinding.tabFolderStack: TabLayout
    get() = content as TabLayout

val FormQuestionSingleSelectItemBinding.fabDocumentsBack: FloatingActionButton
    get() = divider as FloatingActionButton

val FormQuestionSingleSelectItemBinding.rvDocumentsList: RecyclerView
    get() = radioGroup as RecyclerView

val FormQuestionSingleSelectItemBinding.txtEmptyResults: View
    get() = sectionIndicator

val FormQuestionSingleSelectItemBinding.toolbar: SectionMaterialToolbar
    get() = descriptionView as SectionMaterialToolbar

/** The folder stack's bread crumbs: shows [breadCrumbs] as the tabs of this bar, each tab tagged with its folder id; the last is selected. */
fun TabLayout.setBreadCrumbList(breadCrumbs: MutableList<BreadCrumb>) {
    removeAllTabs()
    breadCrumbs.forEach { crumb -> addTab(newTab().setText(crumb.name).setTag(crumb.id), false) }
    if (tabCount > 0) {
        getTabAt(tabCount - 1)?.select()
        post { setScrollPosition(tabCount - 1, 0f, true) }
    }
}
