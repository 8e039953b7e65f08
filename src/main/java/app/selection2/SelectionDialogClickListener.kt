package app.selection2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.launch

class SelectionDialogClickListener(
    private val dialog: SelectionBottomSheetDialog,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Clears the current selection and refreshes the list
            0 -> {
                val list = ArrayList<SourceItem>()
                dialog.n0().b.value = list
                dialog.adapter.g(dialog.adapter.d.f.size)
            }
            // Submits the current selection
            else -> {
                val n0 = dialog.n0()
                if (n0.e && (n0.b.value as List<SourceItem>).isEmpty()) {
                    n0.viewModelScope.launch(block = SelectionViewModel2Observer(n0))
                } else {
                    n0.k.k((n0.b.value as List<SourceItem>))
                    n0.f = n0.e
                }
            }
        }
    }
}
