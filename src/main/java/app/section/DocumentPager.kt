package app.section

import com.branelor.materials.documents.ui.models.DocumentFolder

/** Loads the documents list's current folder on demand ([load]), through the loader the list's view model gives it. */
class DocumentPager(private val loader: suspend () -> DocumentFolder?) {
    suspend fun load(): DocumentFolder? = loader()
}
