package com.branelor.imageeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.MultiFieldTextWatcher
import app.binding.views.ScreenBinding
import app.coroutines.DispatcherProvider
import app.imageeditor.ImageEdit
import app.imageeditor.ImageEditorActionHandler
import app.imageeditor.ImageEditorBitmapTarget
import app.imageeditor.ImageEditorMenuHandler
import app.imageeditor.ImageEditorResultHandler
import app.imageeditor.ImageEditorViewBinder
import app.imageeditor.ImageEditorViewModel
import app.imageeditor.ImeNextActionListener
import app.imageeditor.btnCancelCrop
import app.imageeditor.btnDoneCrop
import app.imageeditor.btnDoneImages
import app.imageeditor.tvImageDesc
import app.media.home.ClickDispatcher
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.canhub.cropper.CropImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream

/**
 * The app's image editor (declared in the manifest, opened by com.launchdarkly.sdk.android.ImagePickerIntentFactory
 * from the attachments sheet): the images picked (or a photo taken or chosen when it opens with none) are shown one
 * at a time in the cropper, can be cropped, rotated, deleted and described, and go back under "images" (ImageEdit
 * list) when done. The work is done by the app.imageeditor handlers; this class holds what they share: the views
 * (ScreenBinding variant 8), the view model, the launchers and the options of the intent.
 */
@AndroidEntryPoint
class ImageEditorActivity : Hilt_ImageEditorActivity() {

    internal val viewModel: ImageEditorViewModel by viewModels()

    /** The editor's views (ScreenBinding variant 8, layout activity_image_editor); null until created. */
    var binding: ScreenBinding? = null

    val dispatchers = DispatcherProvider()

    /** Opened to take a photo (else to pick one) when no image is given. */
    val openCamera: Boolean by lazy { intent.getBooleanExtra("openCamera", false) }
    private val hasMedia: Boolean by lazy { intent.getBooleanExtra("hasMedia", false) }
    private val multipleImages: Boolean by lazy { intent.getBooleanExtra("multipleImages", true) }
    val maxThumbnailPositions: Int by lazy { intent.getIntExtra("maxImages", DEFAULT_MAX_IMAGES) }
    val isAltDescriptionRequired: Boolean by lazy { intent.getBooleanExtra("alt_description_required", false) }

    /** The authority of the app's FileProvider, which hands the camera the photo file. */
    val fileProviderAuthority: Lazy<String> = lazy { "$packageName.fileprovider" }

    /** The camera (or the document picker): ImageEditorResultHandler kind 0. */
    @Suppress("UNCHECKED_CAST")
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImageEditorResultHandler(this, 0) as ActivityResultCallback<ActivityResult>,
    )

    /** The photo picker: ImageEditorResultHandler kind 1. */
    @Suppress("UNCHECKED_CAST")
    val imagePicker: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ImageEditorResultHandler(this, 1) as ActivityResultCallback<Uri?>,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_image_editor, null) as CoordinatorLayout
        val b = ScreenBinding(
            root,
            root.findViewById<MaterialButton>(R.id.btn_cancel_crop),
            root.findViewById<MaterialButton>(R.id.btn_done_crop),
            root.findViewById<MaterialButton>(R.id.btn_done_images),
            root.findViewById<CropImageView>(R.id.crop_image_view),
            root.findViewById<RecyclerView>(R.id.rv_images),
            root.findViewById<TextInputEditText>(R.id.et_alt_text),
            root.findViewById<TextInputLayout>(R.id.til_alt_text),
            root.findViewById<MaterialToolbar>(R.id.toolbar),
            root.findViewById<TextView>(R.id.tv_image_desc),
        )
        binding = b
        setContentView(root)
        if (viewModel.edits.value == null) viewModel.edits.value = ArrayList()

        val cropView = b.holder as CropImageView
        val toolbar = b.listView as MaterialToolbar
        val menuHandler = ImageEditorMenuHandler(b, this)
        toolbar.inflateMenu(R.menu.image_editor_menu)
        toolbar.setOnMenuItemClickListener(menuHandler)
        toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
        cropView.setOnCropImageCompleteListener(menuHandler)
        cropView.setOnSetImageUriCompleteListener(ImageEditorResultHandler(this, 0))
        (b.fourthView as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val altText = b.extraView as TextInputEditText
        altText.addTextChangedListener(MultiFieldTextWatcher(9, this))
        altText.setOnEditorActionListener(ImeNextActionListener(b, this))
        b.btnDoneCrop.setOnClickListener(ClickDispatcher(5, b))
        b.btnCancelCrop.setOnClickListener { viewModel.isSaving.value = false }
        b.btnDoneImages.setOnClickListener { ImageEditorActionHandler(this, 3).invoke(false) }
        b.tvImageDesc.visibility = if (isAltDescriptionRequired) View.VISIBLE else View.GONE

        viewModel.editsView.observe(this) {
            ImageEditorViewBinder(b, this, 1).invoke(it)
            // The list's empty position, once clicked (ImageItemAdapter rebinds it), asks where the next photo comes from
            (b.fourthView as RecyclerView).adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    if (positionStart == viewModel.editsView.value?.size) ImageEditorActionHandler(this@ImageEditorActivity, 2).invoke(positionStart)
                }
            })
        }
        viewModel.isSavingView.observe(this) { ImageEditorViewBinder(b, this, 2).invoke(it) }
        viewModel.selectedEditsView.observe(this) { if (it != null) ImageEditorActionHandler(this, 1).invoke(it) }
        viewModel.canApplyView.observe(this) { ImageEditorActionHandler(this, 3).invoke(it) }
        ImageEditorViewBinder(b, this, 0).invoke(multipleImages)

        if (savedInstanceState == null) {
            // The images given become the edits; with none, a photo is taken (or chosen) at once
            val images = IntentCompat.getParcelableArrayListExtra(intent, "images", Uri::class.java).orEmpty()
            images.forEachIndexed { index, uri ->
                viewModel.edits.value?.add(ImageEdit(uri, uri.toString(), "", false, index, null))
            }
            if (images.isNotEmpty()) {
                viewModel.edits.value = viewModel.edits.value
                viewModel.selectEdit(viewModel.edits.value?.firstOrNull())
            }
            ImageEditorActionHandler(this, 0).invoke(hasMedia && images.isNotEmpty())
        }
    }

    /**
     * The intent that takes a photo into a new photo file ([openCamera]) or lets one be chosen from the device;
     * null when the photo file can't be handed to the camera.
     */
    fun createCaptureIntent(openCamera: Boolean): Intent? {
        val file = viewModel.createCacheFile(this, "photo${System.currentTimeMillis()}.jpg")
        viewModel.updatePhotoFile(file)
        if (!openCamera) {
            return Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        }
        val uri = runCatching { FileProvider.getUriForFile(this, fileProviderAuthority.value, file) }.getOrNull() ?: return null
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /** Shows [edit] in the cropper, with its description in the description field. */
    fun loadPreview(edit: ImageEdit?) {
        val b = binding ?: return
        if (edit == null) return
        val altText = b.extraView as TextInputEditText
        if (altText.text?.toString() != edit.imageDescription) altText.setText(edit.imageDescription)
        // An edit with a file of its own is shown by its Uri (the last crop); one without by its address
        val hasFile = edit.imageFile != null && edit.uri != Uri.EMPTY
        val source: Any = if (hasFile) edit.uri else edit.imageWebUrl.ifEmpty { edit.uri.toString() }
        Glide.with(this)
            .asBitmap()
            .load(source)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(ImageEditorBitmapTarget(this, edit, PREVIEW_SIZE, PREVIEW_SIZE, if (hasFile) 0 else 1))
    }

    /** Done is enabled while there are images, each described when descriptions are required. */
    fun updateDoneButtonState() {
        val b = binding ?: return
        val edits = viewModel.editsView.value.orEmpty()
        b.btnDoneImages.isEnabled = edits.isNotEmpty() &&
            (!isAltDescriptionRequired || edits.all { it.imageDescription.isNotBlank() })
    }

    /** Turns the photo at [path] upright, as its EXIF orientation says, so the cropper and the server see it so. */
    fun fixImageOrientation(path: String) {
        val degrees = runCatching { ExifInterface(path).rotationDegrees }.getOrDefault(0)
        if (degrees == 0) return
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        val rotated = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true,
        )
        runCatching { FileOutputStream(path).use { rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) } }
    }

    companion object {
        const val DEFAULT_MAX_IMAGES = 10
        private const val PREVIEW_SIZE = 2048
        private const val JPEG_QUALITY = 90
    }
}
