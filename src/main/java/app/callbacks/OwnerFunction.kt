/*
 * Runs one of two actions on its owning SectionViewModel, chosen by caseId. Case 0 treats the
 * input as a URL string and builds a UrlRequest against the owner's repository; any other case
 * treats the input as a FormsStatus.
 */
package app.callbacks

import h2.c0_2
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes
import urls.UrlRequest

class OwnerFunction(
    val owner: SectionViewModel,
    val caseId: Int,
) : Function1<Any, Any?> {
    override operator fun invoke(input: Any): Any? = when(caseId) {
        0 -> {
            val listURL = input as String
            c0_2.a(UrlRequest(owner.repository, listURL).result, null, 3)
        }
        else -> {
            val formStatus = input as FormsStatus
            // Only SuccessWithStringRes statuses reach sectionsLiveData; postValue may be called
            // off the main thread.
            if (formStatus is SuccessWithStringRes) owner.sectionsLiveData.postValue(formStatus.data)
            Unit
        }
    }
}
