package app.chat.dto

/**
 * Every field has a default, so Association() is valid; type then starts as
 * RESOURCE_TYPE_UNSPECIFIED.
 */
data class Association(
    val id: String = "",
    val title: String = "",
    val type: ResourceType = ResourceType.RESOURCE_TYPE_UNSPECIFIED,
    /** The class the resource belongs to (sent with a new thread's message), when known. */
    val classId: String? = null,
)
