/*
 * Shows a sheet of attachment options (camera, photo gallery, video gallery, document, link and
 * Google Drive link), each button handing off to AttachmentOptionsClickListener with its own
 * index. Limits, earlier attachments, links and button visibility are read from the fragment
 * arguments in onViewCreated and seeded into AttachmentsViewModel. From then on the view model's
 * flows drive button enabling, visibility, the title, the loading state and dismissal. Picked URIs
 * can be checked with isValidAttachment and sized with getAttachmentSize. On dismiss the collected
 * attachments, links and any submit message go to the three listener lambdas, which must be set
 * first.
 */
package com.branelor.attachments

import android.os.Bundle

import app.binding.ContentCardBinding
import app.attachments.AttachmentOptionsClickListener
import app.attachments.AttachmentResultCallback
import app.attachments.AttachmentsViewModel
import app.attachments.ButtonEnabledUpdater
import app.attachments.DialogStateUpdater
import app.attachments.imageAccessDialogJob
import app.attachments.LoadingStateUpdater
import app.attachments.setButtonsEnabled
import app.attachments.updateGalleryCameraVisibility
import app.attachments.updateTitleAndWindow
import app.attachments.AttachmentsState
import extensions.collectWithLifecycle
import app.files.download.FileType as AttachmentFileType
import app.chat.flow.AttachmentsHelper
import app.extensions.orZero
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.viewModels
import c2.I_2
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.branelor.chippewahillsmi.R
import app.chat.model2.PreferencesStore
import dagger.hilt.android.AndroidEntryPoint
import em.z_2
import h2.c0_2
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia as a_2
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import androidx.activity.result.PickVisualMediaRequest
import androidx.lifecycle.lifecycleScope
import app.attachments.AttachmentLink
import app.attachments.showErrorMessage2
import app.attachments.showFileTooLarge
import app.attachments.showUnsupportedFileType
import app.ui.showStatusSnackbarWithAction
import com.branelor.attachments.provider.domain.models.Attachment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AttachmentsBottomSheetDialog : Hilt_AttachmentsBottomSheetDialog() {

    @Inject
    lateinit var dispatchers: AttachmentsHelper

    @Inject
    lateinit var preferences: PreferencesStore

    /**
     * Receives viewModel.attachmentList in dismiss, which calls it unconditionally, so it must be
     * assigned before the sheet is dismissed.
     */
    lateinit var attachmentListener: (Any?) -> Unit

    lateinit var linkListener: (Any?) -> Unit

    /**
     * Called with both halves of viewModel.submitMessage in dismiss, and only when that value is
     * non-null.
     */
    lateinit var statusListener: (Any?, Any?) -> Unit

    val viewModel: AttachmentsViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so it cannot be launched before the view exists.
     */
    lateinit var imagePicker: ActivityResultLauncher<Any?>
    lateinit var binding: ContentCardBinding
    /**
     * Defaults to a no-op and is replaced by the listener of each openImagePicker call that goes
     * straight to the picker.
     */
    var imageListener: (List<Uri>) -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ContentCardBinding.inflate(inflater, container, false)

        // Each button passes a distinct index from 0 to 5, which selects the option
        // AttachmentOptionsClickListener handles for this sheet.
        binding.bCamera.setOnClickListener(AttachmentOptionsClickListener(this, 3))
        binding.bPhotoGallery.setOnClickListener(AttachmentOptionsClickListener(this, 4))
        binding.bVideoGallery.setOnClickListener(AttachmentOptionsClickListener(this, 5))
        binding.bDocument.setOnClickListener(AttachmentOptionsClickListener(this, 0))
        binding.bLink.setOnClickListener(AttachmentOptionsClickListener(this, 1))
        binding.bGoogleDriveLink.setOnClickListener(AttachmentOptionsClickListener(this, 2))

        // footerView is cast to TextView, so the layout must supply a TextView there. Collection
        // stops with the view lifecycle.
        viewModel.title.collectWithLifecycle(viewLifecycleOwner) { (binding.footerView as android.widget.TextView).text = it }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set limits from arguments
        viewModel.maxImages = requireArguments().getInt("imagesLimit")
        // A missing key yields 0, because Bundle.getInt defaults to zero.
        viewModel.maxFiles = requireArguments().getInt("documentsLimit")
        viewModel.maxTotal = requireArguments().getInt("formsAttachmentLimit")

        val attachmentArguments = requireArguments()
        // API 33 added the typed getParcelableArrayList overload, and older levels use the untyped
        // one.
        val attachments = if (Build.VERSION.SDK_INT >= 33) {
            attachmentArguments.getParcelableArrayList("attachmentsList", Attachment::class.java)
        } else {
            attachmentArguments.getParcelableArrayList<Attachment>("attachmentsList")
        }
        if (attachments != null) {
            // The attachments are appended to the view model's list and then passed to
            // onAttachmentsChanged, so the view model sees the seeded list.
            viewModel.attachmentList.addAll(attachments)
            viewModel.onAttachmentsChanged(viewModel.attachmentList)
        }

        // sectionName is optional. Without it, the token keeps its current value.
        requireArguments().getString("sectionName")?.let {
            viewModel.token.value = it
        }

        val linkArguments = requireArguments()
        val links = if (Build.VERSION.SDK_INT >= 33) {
            linkArguments.getParcelableArrayList("linksList", AttachmentLink::class.java)
        } else {
            linkArguments.getParcelableArrayList<AttachmentLink>("linksList")
        }
        if (links != null) {
            viewModel.links.value = links
            // The link limit is recomputed from the seeded links right after they are stored.
            viewModel.updateLinkLimit(links)
        }

        // getBoolean defaults to false, so both link buttons show and the video button hides
        // unless the arguments say otherwise.
        val hideLinks = requireArguments().getBoolean("hideLinks")
        binding.bGoogleDriveLink.visibility = if (hideLinks) View.GONE else View.VISIBLE
        binding.bLink.visibility = if (hideLinks) View.GONE else View.VISIBLE
        val showVideo = requireArguments().getBoolean("showVideo")
        binding.bVideoGallery.visibility = if (showVideo) View.VISIBLE else View.GONE

        viewModel.isLinkLimitReached.collectWithLifecycle(viewLifecycleOwner) { ButtonEnabledUpdater(this)(it) }
        viewModel.allImages.collectWithLifecycle(viewLifecycleOwner) { setButtonsEnabled(it) }
        viewModel.getPagesState().collectWithLifecycle(viewLifecycleOwner) { updateGalleryCameraVisibility((it as AttachmentsState).attachmentsLimitReached) }
        viewModel.messageRes.collectWithLifecycle(viewLifecycleOwner) { updateTitleAndWindow(it) }
        viewModel.loading.collectWithLifecycle(viewLifecycleOwner) { LoadingStateUpdater(this)(it) }
        // Setting submitting to true dismisses the sheet, and dismiss then fires the listeners.
        viewModel.submitting.collectWithLifecycle(viewLifecycleOwner) { if (it) dismiss() }
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner) { DialogStateUpdater(this)(it) }

        // The contract is chosen once, from the remaining count at this point. With 3 slots left,
        // for example, it picks up to 3 items through the multiple-media contract with callback 0.
        // With 1 or fewer it uses the other contract with callback 1.
        imagePicker = (if (viewModel.getRemainingCount() > 1) {
            registerForActivityResult(a_2(viewModel.getRemainingCount()), AttachmentResultCallback(this, 0) as ActivityResultCallback<List<Uri>>)
        } else {
            registerForActivityResult(I_2(2), AttachmentResultCallback(this, 1))
        }) as ActivityResultLauncher<Any?>
    }

    /**
     * Registered when the fragment is constructed. This launcher and the two below report to
     * AttachmentResultCallback with indices 2, 3 and 4.
     */
    val cameraPicker: ActivityResultLauncher<Any?> = registerForActivityResult(
        I_2(5),
        AttachmentResultCallback(this, 2)
    ) as ActivityResultLauncher<Any?>

    val videoPickerLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(
        I_2(5),
        AttachmentResultCallback(this, 3)
    ) as ActivityResultLauncher<Any?>

    val documentPickerLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(
        I_2(5),
        AttachmentResultCallback(this, 4)
    ) as ActivityResultLauncher<Any?>

    /**
     * super.dismiss runs first. The listeners then get the final attachment list, the links and,
     * if set, the submit message pair.
     */
    override fun dismiss() {
        super.dismiss()
        attachmentListener.invoke(viewModel.attachmentList)
        linkListener.invoke(viewModel.links.value)
        viewModel.submitMessage.value?.let { limitData ->
            statusListener.invoke(limitData.first, limitData.second)
        }
    }

    /**
     * Prefers the provider's DISPLAY_NAME, then the last segment of the URI path, then an empty
     * string. For example, a null cursor with path /a/b/photo.jpg gives photo.jpg.
     */
    fun getDisplayName(uri: Uri): String {
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
        val displayName = cursor?.use {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            it.getString(columnIndex)
        }
        val fileName = uri.path?.let { File(it).name }
        return displayName ?: fileName ?: ""
    }

    fun openImagePicker(
        listener: (List<Uri>) -> Unit,
        skipPicker: Boolean,
    ) {
        // Until share_images_dialog is stored as true, the access dialog job runs with the
        // listener and flag. After that the picker opens directly.
        if (!preferences.sharedPreferences.getBoolean("share_images_dialog", false)) {
            lifecycleScope.launch { imageAccessDialogJob(listener, skipPicker) }
        } else {
            imageListener = listener
            if (!skipPicker) {
                imagePicker.launch(PickVisualMediaRequest())
            } else {
                // With skipPicker, the listener is called at once with an empty list, and no
                // picker opens.
                listener.invoke(emptyList())
            }
        }
    }

    /**
     * Returns true only when the URI opens for reading, its extension is supported and its length
     * is at most 200,000,000 bytes. Each failure shows a snackbar and also launches the matching
     * message on the main dispatcher.
     */
    fun isValidAttachment(uri: Uri): Boolean {
        val contentResolver = requireContext().contentResolver
        val descriptor = try {
            // A FileNotFoundException ends the check at once with the generic error message.
            contentResolver.openAssetFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            binding.root.showStatusSnackbarWithAction(R.string.error_message, true)
            lifecycleScope.launch(dispatchers.main) { showErrorMessage2() }
            return false
        }

        // use closes the descriptor on every path, including the early false returns.
        return descriptor.use {
            val context = requireContext()
            val type = context.contentResolver.getType(uri)
            // When the resolver reports a MIME type, the extension comes from it (image/png gives
            // png), and an unknown type gives an empty extension. Otherwise the extension is read
            // from the URI string.
            val fileExtension = if (type != null) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: ""
            } else {
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            }

            if (!AttachmentFileType.isSupported(fileExtension)) {
                binding.root.showStatusSnackbarWithAction(R.string.file_type_not_supported, true)
                lifecycleScope.launch(dispatchers.main) { showUnsupportedFileType() }
                return false
            }

            // Files without a readable length or above 200,000,000 bytes are rejected
            if (descriptor == null || descriptor.length > 200000000L) {
                binding.root.showStatusSnackbarWithAction(R.string.file_too_large, true)
                lifecycleScope.launch(dispatchers.main) { showFileTooLarge() }
                return false
            }

            true
        }
    }

    /** Tells that no more attachments can be added (the sheet's limit is reached). */
    fun showLimitReached() {
        binding.root.showStatusSnackbarWithAction(R.string.attachments_limit_reached, true)
    }

    companion object {
        @JvmStatic
        fun getAttachmentSize(dialog: AttachmentsBottomSheetDialog, uri: Uri): Long {
            val descriptor = dialog.requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
            val size = descriptor?.length.orZero()
            descriptor?.close()
            return size
        }

        /** [getAttachmentSize] under the name the sheet's upload coroutines call. */
        @JvmStatic
        fun getFileSize(dialog: AttachmentsBottomSheetDialog, uri: Uri): Long = getAttachmentSize(dialog, uri)
    }

}
