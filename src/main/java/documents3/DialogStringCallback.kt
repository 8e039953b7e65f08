/*
 * Passes a string to the dialog's file chooser launcher; both kinds launch it the same way with
 * the given string.
 */
package documents3

import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog

public final class DialogStringCallback(private val dialog: DocumentsBottomSheetDialog, private val kind: Int): (String) -> Unit {
	override fun invoke(it: String): Unit {
		if (kind == 0) {
			dialog.fileChooserLauncher.launch(it)
			return
		}
		dialog.fileChooserLauncher.launch(it)
	}
}
