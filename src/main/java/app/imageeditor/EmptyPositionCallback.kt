package app.imageeditor

/** The click on the image list's empty position: ImageItemAdapter's callback that rebinds that position. */
typealias EmptyPositionCallback = () -> Unit
