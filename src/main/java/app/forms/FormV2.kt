/*
 * A form's ids, name, description, close date and icon, as strings.
 */
package app.forms

data class FormV2(
    val id: String,
    val name: String,
    val closeDate: String,
    val uniqueId: String,
    val brandId: String,
    val description: String,
    val formWhiteIcon: String,
)
