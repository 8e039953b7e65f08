/*
 * Paging predicate keeping forms whose responseStatus is exactly "completed"; other casings don't
 * match.
 */
package app.forms4

import com.branelor.forms.ui.models.FormItemUI

class CompletedFormStatusFilter : suspend (FormItemUI) -> Boolean {
    override suspend operator fun invoke(item: FormItemUI): Boolean =
        item.responseStatus == "COMPLETED".lowercase()
}
