package app.attachments3

import adapters.BaseListAdapter
import adapters.BaseViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.staff.KindItemCallback
import app.binding.ContainerBinding
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation as TransformationWrapper
import inflation.ViewInflater as LayoutInflaterCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat

class ImageAttachmentAdapter(
    val listener: SenderCenterBox
) : BaseListAdapter<AttachmentUI, BaseViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val imageHolder = viewHolder as ImageViewHolder
        val attachment = getItem(position) as AttachmentUI
        val binding = imageHolder.binding
        val imageView = binding.imageView as ImageView

        val altText = attachment.altText
        imageView.setContentDescription(
            if (altText.length == 0) attachment.fileName else altText
        )
        imageView.layout(0, 0, 0, ITEM_HEIGHT)

        val adapter = imageHolder.adapter
        imageView.setOnClickListener(ImageClickListener(adapter, attachment, 0))
        val url = attachment.url
        (((com.bumptech.glide.b_2.d(imageView.context).o(url)
            .z(CropTransform(), RoundedCorners(android.support.v4.media.session.c_2.x(8))) as com.bumptech.glide.i_2)
            .x(GifDrawable::class.java, TransformationWrapper(RoundedCorners(android.support.v4.media.session.c_2.x(8))), false) as com.bumptech.glide.i_2)
            .n(ContextCompat.getDrawable(imageView.context, R.drawable.ic_upload_file)) as com.bumptech.glide.i_2)
            .F(imageView)

        binding.deleteButton.setOnClickListener(ImageClickListener(adapter, attachment, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflaterCompat.inflate(parent, R.layout.image_attachment_list_item, parent, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.b_delete_attachment
        val deleteButton: View? = com.bumptech.glide.c_2.t(R.id.b_delete_attachment, view)

        if (deleteButton != null) {
            missingId = R.id.image_view_attachment
            val previewImage = com.bumptech.glide.c_2.t(R.id.image_view_attachment, view) as ImageView?

            if (previewImage != null) {
                val root = view as ConstraintLayout

                return ImageViewHolder(this, ContainerBinding(root, deleteButton, previewImage, 5))
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val ITEM_HEIGHT = android.support.v4.media.session.c_2.x(122)

        @JvmField
        val DIFF_CALLBACK = KindItemCallback(22)
    }
}
