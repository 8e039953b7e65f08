package app.survey.ui

import form.ui.QuestionItem

// The names the survey holders (QuestionViewHolder2) read a question's number, section and text by.

/** The question's number in the form. */
internal val QuestionItem.questionNumber: Int
    get() = number

/** The section the question belongs to. */
internal val QuestionItem.sectionNumber: Int
    get() = sectionIndex

/** The question's text shown under its title. */
internal val QuestionItem.text: String
    get() = description
