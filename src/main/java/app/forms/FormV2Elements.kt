package app.forms

// The forms v2 elements under the FormV2* names the question mapping (MapFormQuestionsCoroutine) checks them by.

typealias FormV2MultipleOptionElement = MultipleOptionElement
typealias FormV2MultipleSelection = MultipleSelection
typealias FormV2SingleOption = SingleOption
typealias FormV2SingleSelection = SingleSelection
typealias FormV2TextElement = Text
typealias FormV2SectionElement = Section
typealias FormV2Phone = PhoneNumber
typealias FormV2Email = EmailElement
typealias FormV2DateTime = DateTimeElement
typealias FormV2Scale = Scale
typealias FormV2ESignature = ESignatureElement
typealias FormV2FileUpload = FileUploadElement
