package app.imageeditor

/** Where the image editor takes a new photo from (ChooseInputPhotoBottomSheetDialog): ordinal 0 the camera, 1 the gallery. */
enum class ImagePickerOption {
    CAMERA,
    GALLERY,
}
