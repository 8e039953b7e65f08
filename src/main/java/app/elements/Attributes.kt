/*
 * Describes an item's owner, dates, mime type, status, recipients and element fields, with
 * defaults so most lists and element fields can be omitted.
 */
package app.elements

import com.branelor.media.sytalix.provider.repository.remote.api.models.Settings

/**
 * The default config sets every number to zero, every flag to false and every text to empty, and
 * settings defaults to a new Settings.
 */
data class Attributes(
    val name: String,
    val classIds: List<String>,
    val closeDate: String,
    val createdAt: String,
    val description: String,
    val mimeGroup: String ,
    val mimeType: String,
    val notifyEmails: List<String>  = emptyList(),
    val owner: Owner,
    val publishDate: String,
    val settings: Settings = Settings(),
    val status: String,
    val studentIds: List<String> = emptyList(),
    val url: String,
    val answers: List<String> = emptyList(),
    val position: Int = 0,
    val title: String = "",
    val typeOfElement: String  = "",
    val config: Config = Config(
        characterNoLimit= 0,
        dateTimeType = "",
        description = "",
        dropdown = false,
        leftLabel = "",
        questionQuantity = 0,
        requiredAnswer = false,
        rightLabel = "",
        upperBound = 0
    ),
    val elementType: String  = "",
    val titleEditedWithAnswers: Boolean = false
)
