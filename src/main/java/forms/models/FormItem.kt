/*
 * Describes a single selectable item in a form field, with id and name.
 */
package forms.models

data class FormItem(
    val id: Long,
    val name: String,
)
