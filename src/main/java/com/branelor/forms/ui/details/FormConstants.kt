package com.branelor.forms.ui.details

// Tags and keys of the rooms forms screens.
object FormConstants {
    const val FORM_APPROVAL_DIALOG_TAG = "FormApprovalDialog"
}

object DetailsConstants {
    const val WAIT_DATE_DIALOG_FRAGMENT_TAG = "WaitDateDialogFragment"
}

object Endpoints {
    const val FORMS_PRIVACY_POLICY_URL = "https://privacy.example/privacy-policy/"
}
