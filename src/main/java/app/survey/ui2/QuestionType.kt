package app.survey.ui2

/**
 * The kind of a form question, parsed from the element type the server sends (its name is sent back with the
 * answers). [kind] is the view type QuestionFormAdapter inflates for it; the order is the one
 * ValidateQuestionsJob matches by ordinal (1, 2, 6, 7, 9 answered with text; 3, 8 with a choice; 4 with several
 * choices; 5 with a date and time).
 */
enum class QuestionType(val kind: Int) {
    UNKNOWN(0),
    SHORT_ANSWER(1),
    LONG_ANSWER(2),
    SINGLE_CHOICE(3),
    MULTIPLE_CHOICE(4),
    DATE_TIME(5),
    EMAIL(6),
    PHONE_NUMBER(7),
    SCALE(8),
    E_SIGNATURE(12),
}
