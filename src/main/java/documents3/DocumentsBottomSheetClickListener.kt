/*
 * Handles a click on one of the options sheet's actions for the selected document, the action
 * chosen by kind: 0 downloads, 1 opens the details, 2 shares the download link, 3 opens the link,
 * and any other value copies the link to the clipboard. Actions that leave the sheet dismiss it
 * before passing the request to the dialog's document click listener.
 */
package documents3

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.view.View
import android.widget.Toast
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import documents.DownloadDocument as DocumentOpenDocument
import documents.OpenDocumentDetail as DocumentOpenDetail
import documents.OpenLink as DocumentOpenLink
import share.ApiResult
import app.ui.showErrorSnackbar

public final class DocumentsBottomSheetClickListener(private val dialog: DocumentsBottomSheetDialog, private val kind: Int): View.OnClickListener {
	override fun onClick(v: View) {
		val d = dialog
		if (kind != 0) {
			if (kind != 1) {
				if (kind != 2) {
					if (kind != 3) {
						(d.requireActivity().getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText(d.requireContext().getString(R.string.copy_link), d.selectedDocument.downloadUrl))
						// Duration 0 is Toast.LENGTH_SHORT; the same copy_link string serves as
						// the clip label and as the confirmation text.
						Toast.makeText(d.requireContext(), R.string.copy_link, 0).show()
						return
					}
					val it = d.dialog
					it?.dismiss()
					d.documentClickListener.invoke(DocumentOpenLink(d.selectedDocument))
					return
				}
				// the share manager reports a failure with the message to show
				when (val result = d.shareManager?.shareText("", d.selectedDocument.downloadUrl)) {
					is ApiResult.NoApp -> d.binding.root.showErrorSnackbar(result.message)
					is ApiResult.Error -> d.binding.root.showErrorSnackbar(result.message)
					else -> {}
				}
				return
			}
			val it = d.dialog
			it?.dismiss()
			d.documentClickListener.invoke(DocumentOpenDetail(d.selectedDocument))
			return
		}
		// Below API 30, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the download
		// waits on the permission request; with no fileDownloader, nothing happens.
		if (Build.VERSION.SDK_INT < 30) {
			d.fileDownloader?.requestPermissionIfNeeded(d, "android.permission.WRITE_EXTERNAL_STORAGE", DialogStringCallback(d, 1), {
				// permission granted: download as on Android 11 and later
				d.dialog?.dismiss()
				d.documentClickListener.invoke(DocumentOpenDocument(d.selectedDocument))
			}, DialogStringCallback(d, 0))
		} else {
			val it = d.dialog
			it?.dismiss()
			d.documentClickListener.invoke(DocumentOpenDocument(d.selectedDocument))
		}
	}
}
