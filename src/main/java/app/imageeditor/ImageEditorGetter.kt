package app.imageeditor

import com.branelor.imageeditor.ImageEditorActivity

/** Hands out the activity's view-model store, factory or creation extras,
 *  selected by [index]. */
internal class ImageEditorGetter(
    private val editorActivity: ImageEditorActivity,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        // Any index other than 0 or 1, negatives included, returns the creation extras.
        return when (index) {
            0 -> editorActivity.viewModelStore
            1 -> editorActivity.defaultViewModelProviderFactory
            else -> editorActivity.defaultViewModelCreationExtras
        }
    }
}
