/*
 * Holds a form's identity, version, intro text, font color and ordered fields.
 */
package forms.models

data class Form(
    val id: Long,
    val name: String,
    val url: String,
    val version: String,
    val fields: List<FormField>,
    val introTitle: String,
    val introDescription: String,
    val fontColor: String,
)
