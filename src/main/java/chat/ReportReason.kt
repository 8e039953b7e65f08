package chat

/** Why a chat message is reported (the report form's radio buttons); its name is the report's reason type. */
enum class ReportReason {
    REASON_TYPE_ILLEGAL,
    REASON_TYPE_INAPPROPRIATE,
    REASON_TYPE_BULLYING,
    REASON_TYPE_OTHER
}
