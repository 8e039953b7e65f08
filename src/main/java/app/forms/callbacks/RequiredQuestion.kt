package app.forms.callbacks

import form.ui.QuestionItem

public data class RequiredQuestion(
    private val questionUI: QuestionItem,
    public val index: Int,
)
