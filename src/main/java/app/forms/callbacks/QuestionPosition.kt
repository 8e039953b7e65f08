package app.forms.callbacks

/** An e-signature question to sign: its id and its position in the form's list (FormQuestionSender opens its disclosure). */
data class QuestionPosition(val questionId: Int, val questionPosition: Int)
