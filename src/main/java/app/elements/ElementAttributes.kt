/*
 * Groups an element's title, Long position, config, type and edit flag.
 */
package app.elements

data class ElementAttributes(
    val title: String,
    val position: Long,
    val config: Config,
    val titleEditedWithAnswers: Boolean,
    val elementType: String
)
