package app.classes

/** A holder of the signed-in session's state (ClassesViewModel: the selected class, its tabs), cleared by its reset at sign-out. */
interface Session
