/*
 * Holds the state of an attachment sheet and runs its uploads. A picked file is sorted by the MIME
 * type of its name, and an attachment record is created through the use case with the current
 * token. For images and other known types, the bytes are then written into the cache directory and
 * sent to the presigned URL the record comes back with. Finished uploads join the attachment list,
 * which drives the allImages limit flag, and pendingUploads counts outstanding uploads so that a
 * single success message follows the last one. Links live in a separate flow capped at ten, and
 * outcomes reach the sheet as string resource ids through messageRes.
 */
package app.attachments

import android.graphics.BitmapFactory
import android.support.v4.media.session.c_2
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.attachments.repository.AttachmentUseCase
import app.core.isNonZero
import app.core.isZero
import app.coroutines.Success
import app.files.download.FileType
import app.locale.GetSubscriptionsUseCase
import app.model2.Subscriptions
import app.serialization.isSuccess
import app.ui.PagedViewModel
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AttachmentsViewModel @Inject constructor(
    val uploadAttachmentUseCase: AttachmentUseCase,
    val uploadFileToAWSUseCase: AttachmentUseCase,
    val getSubscriptionsUseCase: GetSubscriptionsUseCase
) : PagedViewModel() {

    /**
     * Limits for images, files and attachments overall, where zero means that limit is not set:
     * the isNonZero and isZero checks below choose which limit applies.
     */
    var maxImages = 0
    var maxFiles = 0
    var maxTotal = 0
    /**
     * Count of uploads still running. Image uploads and addAttachment lower it by one each, and a
     * success message is emitted only when it reaches zero; for example, 3 becomes 0 after three
     * finished uploads.
     */
    var pendingUploads = 0

    private val _attachmentList: ArrayList<Attachment> = ArrayList()
    /**
     * The public property is the same list object as the private one, so changes made through
     * either name are seen by both.
     */
    val attachmentList: ArrayList<Attachment> = _attachmentList

    private val _allImages = MutableStateFlow(false)
    val allImages: StateFlow<Boolean> = _allImages.asStateFlow()

    /**
     * The list inside this flow is changed in place by addLink. StateFlow emits only on a new
     * unequal value, so observers learn of additions through lastLink rather than links.
     */
    val links = MutableStateFlow<ArrayList<AttachmentLink>>(ArrayList())
    private val _lastLink = MutableStateFlow<AttachmentLink?>(null)
    val lastLink: StateFlow<AttachmentLink?> = _lastLink.asStateFlow()
    private val _isLinkLimitReached = MutableStateFlow(false)
    val isLinkLimitReached: StateFlow<Boolean> = _isLinkLimitReached

    /**
     * Sent as the first argument of every uploadAttachment call.
     */
    val token: MutableStateFlow<String> = MutableStateFlow("")
    private val _messageResId = MutableStateFlow(0)
    val messageRes: StateFlow<Int> = _messageResId
    /** Messages and errors the sheet shows after an upload (MessageStateEmitter, ResourceStateEmitter). */
    val eventFlow = kotlinx.coroutines.flow.MutableSharedFlow<DialogState>()

    /**
     * Null until the first upload starts, true while one runs, and set back to false by
     * messageError and messageSuccess.
     */
    private val _loading = MutableStateFlow<Boolean?>(null)
    val loading: StateFlow<Boolean?> = _loading
    private val _submitting = MutableStateFlow(false)
    val submitting: StateFlow<Boolean> = _submitting
    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title
    private val _message = MutableStateFlow<Pair<String, Boolean>?>(null)
    val submitMessage: StateFlow<Pair<String, Boolean>?> = _message

    /**
     * Always starts with a fixed state whose two flags are false.
     */
    override fun loadPages(): AttachmentsState = AttachmentsState(false, false)

    /**
     * Dispatches on the type derived from the name. Images are decoded and uploaded, a null type
     * creates only the server record with no file bytes, and any other type is copied into the
     * cache before uploading.
     */
    fun sendAttachment(stream: InputStream?, cacheDir: String?, attachment: Any, fileName: String, size: Long?) {
        viewModelScope.launch {
            when (FileType.getFileType(getMimeType(fileName))) {
                FileType.IMAGE -> uploadBitmapAttachment(stream, cacheDir, fileName, null)
                null -> uploadAttachmentOnly(fileName)
                else -> uploadFileWithCopy(stream, cacheDir, fileName)
            }
        }
    }

    /**
     * Resolves the target path before any network call, so a name that escapes the cache directory
     * fails without creating a record. The record is created next, then the stream is copied into
     * the file, which closes it, and then the file is sent to the presigned URL.
     */
    internal suspend fun uploadFileWithCopy(stream: InputStream?, cacheDir: String?, filename: String) {
        _loading.value = true
        val file = resolveInCacheDir(cacheDir, filename)
        if (file == null) {
            messageError(R.string.error_message)
            return
        }
        val attachment = Attachment(
            fileName = filename,
            mimeType = getMimeType(filename)
        )
        val result = uploadAttachmentUseCase.uploadAttachment(token.value, attachment)
        if (!result.isSuccess()) {
            messageError(R.string.error_message)
            return
        }
        // With no stream, whatever already sits at the resolved path is the file that gets
        // uploaded.
        if (stream != null) {
            copyToFile(stream, file.path)
        }
        // The attachment returned by the server, not the local one, carries the presigned URL and
        // is the one stored in the list.
        val signedUrl = (result.lazyValue.value as Attachment).presignedUrl
        val uploaded = uploadFileToAWSUseCase.uploadFile(signedUrl, file, getMimeType(filename))
        if (!uploaded.isSuccess()) {
            messageError(R.string.error_message)
        } else {
            _attachmentList.add(result.lazyValue.value as Attachment)
            onAttachmentsChanged(_attachmentList)
            messageSuccess(R.string.success_message)
        }
    }

    internal suspend fun uploadBitmapAttachment(
        stream: InputStream?,
        cacheDir: String?,
        mediaType: String,
        imageName: String?
    ) {
        _loading.value = true
        val attachment = Attachment(
            fileName = mediaType,
            mimeType = getMimeType(mediaType)
        )
        val result = uploadAttachmentUseCase.uploadAttachment(token.value, attachment)
        if (!result.isSuccess()) {
            pendingUploads -= 1 // a failed upload is done too
            messageError(R.string.error_message)
            return
        }
        // The stream is decoded to a bitmap and passed, together with the name and the cache
        // directory, to a helper whose result is the file to upload. A null cacheDir is passed as
        // an empty string.
        val file = if (stream != null) {
            val bitmap = BitmapFactory.decodeStream(stream)
            c_2.h0(bitmap, mediaType, cacheDir ?: "")
        } else {
            null
        }
        if (file == null) return
        val signedUrl = (result.lazyValue.value as Attachment).presignedUrl
        val uploaded = uploadFileToAWSUseCase.uploadFile(signedUrl, file, getMimeType(mediaType))
        if (!uploaded.isSuccess()) {
            pendingUploads -= 1
            messageError(R.string.error_message)
        } else {
            _attachmentList.add(result.lazyValue.value as Attachment)
            onAttachmentsChanged(_attachmentList)
            // On success the counter drops by one, and the success message waits until every
            // pending image is done.
            val pending = pendingUploads - 1
            pendingUploads = pending
            if (pending.isZero()) {
                messageSuccess(R.string.success_message)
            }
        }
    }

    /**
     * Creates only the server record. Nothing is added to the list and pendingUploads is not
     * touched.
     */
    internal suspend fun uploadAttachmentOnly(filename: String) {
        _loading.value = true
        val attachment = Attachment(
            fileName = filename,
            mimeType = getMimeType(filename)
        )
        val result = uploadAttachmentUseCase.uploadAttachment(token.value, attachment)
        val isSuccess = result.isSuccess()
        if (isSuccess.not()) {
            messageError(R.string.error_message)
        } else {
            messageSuccess(R.string.success_message)
        }
    }

    private fun getMimeType(filename: String): String {
        // The extension is everything after the first dot: "photo.jpg" gives "jpg", and "a.tar.gz"
        // gives "tar.gz". A name with no dot gives index -1 + 1 = 0, so the whole name is looked
        // up, and unknown extensions fall back to the binary type.
        val extension = filename.substring(filename.indexOf('.') + 1)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    // Returns the file for the given name inside the cache directory, or null if it would lie outside it.
    private fun resolveInCacheDir(cacheDir: String?, filename: String): File? {
        // Both paths are made canonical, so ".." segments are resolved. With cacheDir "/c", the
        // name "../x" becomes "/x", which is outside "/c" and yields null; an empty name equals
        // the base itself and is rejected as well.
        val base = File("$cacheDir/").canonicalFile
        val file = File("$cacheDir/$filename").canonicalFile
        return if (file.toPath().startsWith(base.toPath()) && file != base) file else null
    }

    // Writes the whole stream to the given path and closes both streams.
    private fun copyToFile(stream: InputStream, path: String) {
        stream.use { input ->
            FileOutputStream(File(path)).use { output ->
                input.copyTo(output)
            }
        }
    }

    fun addAttachment(attachment: Attachment) {
        // When maxTotal is set, nothing is added once the list already holds more than 10 entries,
        // and no message is sent.
        if (maxTotal.isNonZero() && _attachmentList.size > 10) return
        // Duplicates are matched by file name only.
        if (_attachmentList.any { it.fileName == attachment.fileName }) {
            messageError(R.string.attachment_already_added)
            return
        }
        _attachmentList.add(attachment)
        val pending = pendingUploads - 1
        pendingUploads = pending
        if (pending.isZero()) {
            messageSuccess(R.string.forms_success_message)
        }
    }

    fun addLink(link: AttachmentLink) {
        // The limit is checked before adding and again after. With 9 links the new one is added,
        // and the second check sees 10 and sets the flag.
        if (!updateLinkLimit(links.value)) {
            links.value.add(link)
            _lastLink.value = link
            _submitting.value = true
        }
        updateLinkLimit(links.value)
    }

    fun getRemainingCount(): Int {
        // The image limit wins when it is set. For example, maxImages 5 with 2 attachments gives
        // 3; with maxImages 0, maxTotal 8 and 3 attachments, the result is 5.
        val left = if (maxImages.isNonZero()) maxImages else null
        return (left ?: maxTotal) - _attachmentList.size
    }

    suspend fun checkSubscription(): Boolean {
        val result = getSubscriptionsUseCase()
        // True only for a Success result in which media is enabled and rooms is not; any other
        // result gives false.
        return result is Success && run {
            val subscriptions = result.result as Subscriptions
            subscriptions.mediaSubscription.isEnabled && !subscriptions.roomsSubscription.isEnabled
        }
    }

    fun onAttachmentsChanged(list: ArrayList<Attachment>?) {
        // More than one branch can run. The maxImages branch sets the flag at once, while the
        // others emit from launched coroutines, so their value arrives afterwards and replaces it.
        // Example: with maxImages 3 and a list holding three images, the flag becomes true.
        if (maxImages.isNonZero()) {
            val isAllImages = if (list.isNullOrEmpty()) false else {
                val imageCount = list.count { FileType.getFileType(it.mimeType) == FileType.IMAGE }
                imageCount == maxImages
            }
            _allImages.value = isAllImages
        }
        if (maxFiles.isNonZero()) {
            // Compares the list size itself with maxFiles, whatever the types of the entries; a
            // null list counts as 0.
            viewModelScope.launch { _allImages.emit((list?.size ?: 0) == maxFiles) }
        }
        if (maxImages.isZero() && maxFiles.isZero()) {
            viewModelScope.launch { _allImages.emit((list?.size ?: 0) == maxTotal) }
        }
    }

    fun updateMessage(message: String, isError: Boolean) {
        _message.value = Pair(message, isError)
    }

    fun messageError(@StringRes errorMessageResId: Int) {
        _loading.value = false
        // Errors and successes share one flow. Because StateFlow drops a value equal to the
        // current one, the same id emitted twice in a row reaches observers only once.
        viewModelScope.launch { _messageResId.emit(errorMessageResId) }
    }

    fun messageSuccess(@StringRes successMessageResId: Int) {
        _loading.value = false
        viewModelScope.launch { _messageResId.emit(successMessageResId) }
    }

    // At most 10 links can be added.
    fun updateLinkLimit(linkList: ArrayList<AttachmentLink>?): Boolean {
        // A null list counts as empty. Any size below 10 clears the flag, and 10 or more sets it.
        if ((linkList?.size ?: 0) < 10) {
            _isLinkLimitReached.value = false
            return false
        }
        _isLinkLimitReached.value = true
        return true
    }

    /** The sheet's section ("forms_attachments" keeps the files for the form to send): [token] under the name AttachmentSaver reads. */
    val authToken: MutableStateFlow<String> get() = token

    /** The sheet's limits as one state: images/camera ([ButtonState.enabled]), files, links, video ([ButtonState.hidden]). */
    val buttonStateFlow = MutableStateFlow(ButtonState())
    /**
     * Returns the same mutable flow as buttonStateFlow, typed read-only.
     */
    val buttonState: StateFlow<ButtonState> get() = buttonStateFlow

    /** Uploads (or, for forms, keeps) the picked [value] ([ImageEdit], [DocumentItem], [LinkItem]) under [fileName] in [cacheDir]. */
    fun launchUpload(stream: InputStream?, cacheDir: String, value: Any?, fileName: String, size: Long?) {
        // Runs the save in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { AttachmentSaver(this@AttachmentsViewModel, value, stream, cacheDir, fileName, size).save() }
    }

    /**
     * The static wrappers turn null names into empty strings before calling the instance methods.
     */
    companion object {
        // The view model's uploads as its continuations (UploadAttachmentContinuation...) resume them.
        @JvmStatic
        suspend fun uploadAttachmentOnly(viewModel: AttachmentsViewModel, filename: String?) =
            viewModel.uploadAttachmentOnly(filename.orEmpty())

        @JvmStatic
        suspend fun uploadBitmapAttachment(viewModel: AttachmentsViewModel, stream: InputStream?, cacheDir: String?, mediaType: String?, imageName: String?) =
            viewModel.uploadBitmapAttachment(stream, cacheDir, mediaType.orEmpty(), imageName)

        @JvmStatic
        suspend fun uploadFileWithCopy(viewModel: AttachmentsViewModel, stream: InputStream?, cacheDir: String?, filename: String?) =
            viewModel.uploadFileWithCopy(stream, cacheDir, filename.orEmpty())

        /** The MIME type of a file name's extension. */
        fun getMimeType(filename: String): String {
            // Repeats the instance rule: the text after the first dot is looked up, with a binary
            // fallback.
            val extension = filename.substring(filename.indexOf('.') + 1)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
        }

        /** Writes the whole stream to the file at [dst] and closes both streams. */
        fun copyStreamToFile(stream: InputStream, dst: String) {
            // The output file is created or overwritten at dst.
            stream.use { input -> FileOutputStream(File(dst)).use { output -> input.copyTo(output) } }
        }
    }
}
