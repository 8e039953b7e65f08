package app.chat.dto

/** Kind of the resource a chat message is associated with (its association's "type"). */
enum class ResourceType {
    RESOURCE_TYPE_UNSPECIFIED,
    RESOURCE_TYPE_ASSIGNMENT,
    RESOURCE_TYPE_ANNOUNCEMENT,
    RESOURCE_TYPE_PBIS,
}
