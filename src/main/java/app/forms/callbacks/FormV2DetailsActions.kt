package app.forms.callbacks

// The forms v2 details screen's navigation actions under the names its helpers (FormQuestionSender,
// FormV2DetailsObserver) use.

typealias FormV2DetailsToESignatureDisclosureAction = ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment
typealias FormV2DetailsToESignatureEmailValidationAction = ActionFormV2DetailsFragmentToESignatureEmailValidationFragment
