package documents3

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.view.View
import android.widget.Toast
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import app.documents.actions.DocumentOpenDetail
import app.documents.actions.DocumentOpenDocument
import app.documents.actions.DocumentOpenLink
import app.rooms.streams.AcceptAction
import app.model.ApiSuccess
import app.ui.showErrorSnackbar

public final class DocumentsBottomSheetClickListener(private val dialog: DocumentsBottomSheetDialog, private val kind: Int): View.OnClickListener {
	override fun onClick(v: View) {
		val d = dialog
		if (kind != 0) {
			if (kind != 1) {
				if (kind != 2) {
					if (kind != 3) {
						(d.requireActivity().getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText(d.requireContext().getString(R.string.copy_link), d.selectedDocument.downloadUrl))
						Toast.makeText(d.requireContext(), R.string.copy_link, 0).show()
						return
					}
					val it = d.dialog
					it?.dismiss()
					d.documentClickListener.invoke(DocumentOpenLink(d.selectedDocument))
					return
				}
				val result = d.shareTextManager.shareText("", d.selectedDocument.downloadUrl)
				if (result is ApiSuccess) {
					showErrorSnackbar(d.binding.root, result.value)
				}
				return
			}
			val it = d.dialog
			it?.dismiss()
			d.documentClickListener.invoke(DocumentOpenDetail(d.selectedDocument))
			return
		}
		if (Build.VERSION.SDK_INT < 30) {
			d.permissionsManager.requestPermission(d, "android.permission.WRITE_EXTERNAL_STORAGE", DialogStringCallback(d, 1), AcceptAction(21, d), DialogStringCallback(d, 0))
		} else {
			val it = d.dialog
			it?.dismiss()
			d.documentClickListener.invoke(DocumentOpenDocument(d.selectedDocument))
		}
	}
}
