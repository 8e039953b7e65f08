package app.ui.helpers

/** Where OtpView puts spacers between its boxes: one in the middle ([SINGLE]) or between every two ([ALL]). */
enum class OtpStyle {
    SINGLE,
    ALL,
}
