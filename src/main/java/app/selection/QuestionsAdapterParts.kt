package app.selection

import form.ui.QuestionItem

// The names QuestionsAdapter reads a question's number and section by, and its adapters by.

/** The question's number in the form. */
internal val QuestionItem.questionNumber: Int
    get() = number

/** The section the question belongs to. */
internal val QuestionItem.sectionNumber: Int
    get() = sectionIndex

/** The options list of a question with several options. */
typealias OptionsAdapter = MultipleSelectionAdapter

/** The uploaded files list of a file upload question. */
typealias AttachmentsAdapter = AttachmentAdapter
