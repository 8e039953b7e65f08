package app.chat2

/** Why a message is reported (the report screen's radio buttons, ReportReasonListener); sent as its name. */
enum class ReportReason {
    REASON_TYPE_ILLEGAL,
    REASON_TYPE_INAPPROPRIATE,
    REASON_TYPE_BULLYING,
    REASON_TYPE_OTHER,
}
