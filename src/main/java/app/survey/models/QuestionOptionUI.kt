package app.survey.models

// The question a forms v2 holder's click hands on (ActionClickListener case 5: the e-signature question whose
// disclosure is to be opened) is the form's question item itself.
typealias QuestionOptionUI = form.ui.QuestionItem
