package app.forms

// The forms v2 elements under the FormV2* names the question mapping (MapFormQuestionsCoroutine) checks them by
// (the section, text, phone, scale and selection/option elements have theirs beside their classes).

typealias FormV2MultipleOptionElement = MultipleOptionElement
typealias FormV2Email = EmailElement
typealias FormV2DateTime = DateTimeElement
typealias FormV2ESignature = ESignatureElement
typealias FormV2FileUpload = FileUploadElement
