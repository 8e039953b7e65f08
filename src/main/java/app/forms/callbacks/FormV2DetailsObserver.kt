package app.forms.callbacks

import com.branelor.media.sytalix.details.FormV2DetailsFragment

class FormV2DetailsObserver(private val fragment: FormV2DetailsFragment, private val argNumber: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (argNumber) {
            0 -> {
                val list = it as List<MessageState>?
                list!!.forEach { pm -> fragment.individualFormAdapter.f(pm.position, pm) }
            }

            1 -> {
                val list = it as List<DialogState>?
                list!!.forEach { p -> fragment.individualFormAdapter.f(p.position, p) }
            }

            2 -> {
                val list = it as List<UploadFileContinuation>?
                list!!.forEach { c -> fragment.individualFormAdapter.e(c.position) }
            }

            else -> if (it as Boolean) {
                Og.a_2.o(fragment).o(
                    FormV2DetailsToESignatureEmailValidationAction(fragment.getFormArgs().form.uniqueId)
                )
            }
        }
    }
}
