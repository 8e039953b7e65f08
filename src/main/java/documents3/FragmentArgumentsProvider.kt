/*
 * Lazily supplies the preview fragment's argument bundle for kind 0, throwing when the fragment
 * has none, and the fragment itself for any other kind.
 */
package documents3

import com.branelor.materials.documents.ui.DocumentPreviewFragment

public final class FragmentArgumentsProvider(private val fragment: DocumentPreviewFragment, private val kind: Int): () -> Any {
	override fun invoke(): Any {
		if (kind == 0) {
			return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
		}
		return fragment
	}
}
