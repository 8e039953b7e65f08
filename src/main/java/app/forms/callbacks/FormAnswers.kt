package app.forms.callbacks

import form.ui.QuestionItem

/** The questions FormV2DetailsViewModel has mapped for the open form, by section id (kept until the form is reset). */
class FormAnswers(val items: MutableMap<String, List<QuestionItem>>)
