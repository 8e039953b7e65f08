/*
 * Adjusts the documents screen to the Boolean it receives: true fades in folder tabs and back
 * button and picks the taller bottom padding, false reverses both.
 */
package documents3

import app.binding.FormQuestionSingleSelectItemBinding
import app.ui.setVisibleWithFade
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.flow.FlowCollector

class NavigationPaddingUpdater(
    private val binding: FormQuestionSingleSelectItemBinding,
    private val fragment: DocumentsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.tabFolderStack.setVisibleWithFade(value)
        binding.fabDocumentsBack.setVisibleWithFade(value)
        val resource =
            if (value) R.dimen.bottom_menu_height_plus_32 else R.dimen.bottom_menu_height
        val resourceSize =
            fragment.requireContext().resources.getDimension(resource).toInt()
        // Left, top and right are raw pixel values; only the bottom follows the chosen dimension,
        // whose pixel value is truncated to an integer by toInt.
        binding.rvDocumentsList.setPadding(
            20,
            16,
            20,
            resourceSize
        )
    }
}
