/*
 * One page of forms, with the total number of pages.
 */
package app.forms

data class FormsV2List(
    val forms: List<FormV2>,
    val totalPages: Int,
)
