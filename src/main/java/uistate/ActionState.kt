package uistate

/** The thread screen's actions (ShowOriginalText, DeleteMessage...) under the name their helpers import: they extend app.serialization.ResultUtils. */
typealias ActionState = app.serialization.ResultUtils
