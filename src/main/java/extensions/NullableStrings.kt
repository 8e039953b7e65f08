package extensions

/** True when the string is non-null and holds something besides blanks. */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** True when the string is non-null and not empty. */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True when the string is non-null and not empty (QuestionFormAdapter, MapFormQuestionsCoroutine). */
fun String?.isNotEmpty(): Boolean = !isNullOrEmpty()
