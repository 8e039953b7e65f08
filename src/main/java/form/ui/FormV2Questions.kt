package form.ui

import app.forms.models.QuestionUI

// The forms v2 question kinds under the names the submission (SubmitFormCoroutine) checks them by; the calls that
// make them from an element's fields are in app.forms.callbacks (FormV2QuestionFactories.kt).

typealias TextQuestion = QuestionUI.TextQuestion
typealias SectionInfo = QuestionUI.SectionElement
typealias ChoiceWithOtherQuestion = OtherChoiceQuestion
typealias PhoneNumberQuestion = QuestionUI.PhoneNumberQuestion
typealias EmailQuestion = QuestionUI.EmailQuestion
