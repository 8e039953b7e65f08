package web

/**
 * The web view's one navigation event: forget the pages visited so far (the back and forward lists). The web view's
 * collector (app.flow.FlowCollectorBridge, case 19) clears the history and updates [WebNavigationState].
 */
object ClearHistory
