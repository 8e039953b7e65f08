/*
 * Keeps the editor's list of image edits and which of them is selected, each held as LiveData with
 * a read-only view for observers. Selection always goes through selectEdit, which resets every
 * edit's selected flag, sets the match, and posts the index. removeEditAt and applyPhotoUri change
 * the list and then select again. The photo file has to be assigned before applyPhotoUri or
 * getPhotoFile reads it.
 */
package app.imageeditor

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

@HiltViewModel
internal class ImageEditorViewModel @Inject constructor() : NavigationViewModel() {

    /**
     * The list is changed in place and then reposted as the same instance, so observers always
     * receive the list object they already hold.
     */
    val edits = MutableLiveData<ArrayList<ImageEdit>?>()
    val editsView: LiveData<ArrayList<ImageEdit>?> = edits

    private val selectedEdits = MutableLiveData<ImageEdit?>()
    val selectedEditsView: LiveData<ImageEdit?> = selectedEdits

    private val selectedIndex = MutableLiveData<Int?>()
    val selectedIndexView: LiveData<Int?> = selectedIndex

    /**
     * selectedEdit and selectedEdits (below) are both set to the same edit by selectEdit, but only
     * selectedEdit is written by removeEditAt.
     */
    val selectedEdit = MutableLiveData<ImageEdit?>()
    val selectedEditView: LiveData<ImageEdit?> = selectedEdit

    val isSaving = MutableLiveData<Boolean>()
    val isSavingView: LiveData<Boolean> = isSaving

    /**
     * Only this flag starts with a value; the other flags read null until something sets them.
     */
    private val isLoading = MutableLiveData(false)
    val isLoadingView: LiveData<Boolean> = isLoading

    private val canCrop = MutableLiveData<Boolean>()
    val canCropView: LiveData<Boolean> = canCrop

    private val isProcessing = MutableLiveData<Boolean>()
    val isProcessingView: LiveData<Boolean> = isProcessing

    private val canApply = MutableLiveData<Boolean>()
    internal val canApplyView: LiveData<Boolean> = canApply

    /**
     * Reading this before updatePhotoFile, a job or SaveBitmapToFileJob assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoFile: File

    /**
     * index must lie in 0 until size, or removeAt throws. Nothing is removed when the list is null
     * or empty.
     */
    internal fun removeEditAt(index: Int) {
        editsView.apply {
            when (true) {
                edits.value.isNullOrEmpty().not() -> {
                    edits.apply { value?.removeAt(index) }
                    edits.postValue(editsView.value)
                }

                else -> {
                }
            }

            // This second check runs after the removal. For example, removing index 1 from two
            // edits leaves one, which becomes selected at index 0 and enables apply. Removing the
            // only edit leaves none and disables apply.
            when (true) {
                edits.value.isNullOrEmpty().not() -> {
                    // find clears just the first flagged edit. That is enough here because
                    // selection keeps at most one flag set.
                    edits.value?.find { it.selected }?.selected = false
                    edits.value?.get(0)?.selected = true
                    selectedIndex.value = 0
                    selectedEdit.value = edits.value?.get(0)
                    edits.postValue(editsView.value)
                    canApply.value = true
                }

                else -> {
                    canApply.value = false
                }
            }
        }
    }

    /**
     * The index is read before selectEdit runs, because selectEdit posts the new index, and a
     * posted value is not visible in the next line.
     */
    internal fun applyPhotoUri(uri: Uri) {
        edits.apply {
            // With no selected index this falls back to slot 0.
            value?.get(selectedIndex.value ?: 0)?.apply {
                this.uri = uri

                this.let {
                    // The description comes from the selected edit, not from this slot, and
                    // becomes empty when nothing is selected.
                    it.imageDescription = selectedEdit.value?.imageDescription.orEmpty()
                }

                imageFile = photoFile
                // The web URL is cleared so that the adapter, which prefers imageFile, shows only
                // the new local file.
                imageWebUrl = ""
                position = selectedIndex.value ?: 0
                edits.value?.set(selectedIndex.value ?: 0, this)
            }

            // setValue notifies observers at once and has to run on the main thread.
            value = editsView.value
            selectEdit(imageEdit = editsView.value?.get(selectedIndex.value ?: 0))
        }
    }

    fun selectEdit(imageEdit: ImageEdit?) {
        selectedEdit.value = imageEdit

        edits.apply {
            // Every flagged edit is cleared, so at most one can be flagged after the next step.
            value?.filter { it.selected }?.forEach { it.selected = false }

            value?.find {
                // Position tells apart two edits that share an image path.
                it.getImagePath() == imageEdit?.getImagePath() &&
                    it.position == imageEdit?.position
            }?.run { selected = true }

            // This posts asynchronously. If no edit has the path and flag, the posted index is
            // null.
            selectedIndex.postValue(
                value?.find {
                    it.getImagePath() == imageEdit?.getImagePath() && it.selected == true
                }?.position,
            )

            selectedEdits.value = imageEdit

            postValue(editsView.value)
        }
    }

    /** The index of the edit selected, as the loaded image's handler sets it. */
    internal val selectedPosition: MutableLiveData<Int?> get() = selectedIndex

    /** The file the next photo or crop is written to. */
    fun updatePhotoFile(file: File) {
        photoFile = file
    }

    /** A new file named [name] in the app's cache, for a photo taken or cropped. */
    fun createCacheFile(context: Context, name: String): File =
        File(File(context.cacheDir, "images").apply { mkdirs() }, name)
}

/** The photo file, as the editor's result handler asks for it. */
internal fun ImageEditorViewModel.getPhotoFile(): File = photoFile

/** getValue(), under the short name the release build gave it. */
internal fun <T> LiveData<T>.d(): T? = value

/** postValue(value), under the short name the release build gave it. */
internal fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
