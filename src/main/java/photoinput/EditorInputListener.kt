package photoinput

/** What the photo-source sheet (ChooseInputPhotoBottomSheetDialog) tells its owner: the camera or the gallery was chosen. */
interface EditorInputListener {
    fun onOpenCameraClicked()
    fun onOpenGalleryClicked()
}
