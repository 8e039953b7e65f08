package app.classwork.assignments

import android.support.v4.media.session.c_2
import callbacks.CarouselClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable as GifImage
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation as GifTransformation
import app.utils.StringUtils
import app.util.BooleanUtils
import app.organization.events.ItemDiffCallback
import app.attachments.CarouselAdapter
import app.forms.callbacks.SliderTouchListener as BundleCallbackDispatcher
import app.files.download.FileType
import assignment.AssignmentUI2
import app.classroom.SubmissionStatus
import app.databinding.AssignmentListItemBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import app.staff.StaffClickListener
import androidx.paging.PagingDataAdapter as ListAdapterBase
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

public class AssignmentListAdapter(public val viewModel: ClassworkViewModel, public val attachmentClick: BundleCallbackDispatcher, public val downloadAll: ClassworkDownloadCallback) : ListAdapterBase<AssignmentUI2, AssignmentViewHolder>(DIFF_CALLBACK) {

    public override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val attachments = item.attachments
        val adapter: AssignmentListAdapter = holder.adapter
        val binding: AssignmentListItemBinding = holder.binding
        if (!attachments.isEmpty()) {
            binding.attachmentsView.setVisibility(0)
            val single: Boolean = StringUtils.isSingle(attachments)
            val card: MaterialCardView = binding.card
            val downloadText: String = if (single) {
                card.context.getString(R.string.download)
            } else {
                card.context.getString(R.string.download_all, attachments.size)
            }

            val downloadButton: MaterialButton = binding.bDownload
            downloadButton.text = downloadText
            downloadButton.setOnClickListener(AssignmentActionClickListener(0, adapter, item))
            val files = attachments.filter { it.fileType != FileType.IMAGE }
            val images = attachments.filter { it.fileType == FileType.IMAGE }

            val attachmentList: ExpandableAttachmentList = binding.attachments as ExpandableAttachmentList
            attachmentList.visibility = if (!files.isEmpty()) 0 else 8
            attachmentList.setAttachments(files)
            attachmentList.setAttachmentClick(AttachmentClickAdapter(0, adapter, item))

            val carousel: RecyclerView = binding.recycler
            carousel.visibility = if (!StringUtils.isNullOrEmpty(images)) 0 else 8
            if (carousel.visibility == 0) {
                val carouselAdapter = CarouselAdapter(AttachmentClickAdapter(1, adapter, item))
                carouselAdapter.submitList(images)
                carousel.adapter = carouselAdapter
                carousel.layoutManager = CarouselLayoutManager()
            }

            val firstImage = images.firstOrNull()
            val singleImage: ImageView = binding.singleImageView
            singleImage.visibility = if (firstImage != null) 0 else 8
            if (firstImage != null) {
                Glide.with(singleImage)
                        .load(firstImage.url)
                        .thumbnail(
                                Glide.with(singleImage)
                                        .load(firstImage.thumbnail)
                                        .optionalTransform(GifImage::class.java, GifTransformation(RoundedCorners(c_2.x(8))))
                                        .transform(CenterCrop(), RoundedCorners(c_2.x(8)))
                        )
                        .transform(CenterCrop(), RoundedCorners(c_2.x(8)))
                        .into(singleImage)
                singleImage.setOnClickListener(StaffClickListener(attachments.indexOf(firstImage), 5, adapter, item))
            }

            singleImage.contentDescription = firstImage?.altText
        } else {
            binding.attachmentsView.setVisibility(8)
        }

        val chip: Chip = binding.chipReadOnly
        val googleClassroomId = item.googleClassroomId
        chip.setVisibility(if (googleClassroomId.length > 0) 0 else 8)
        val title = binding.tvTitle
        title.text = item.title
        title.contentDescription = item.title
        val instructions: ExpandableTextView = binding.tvInstructions as ExpandableTextView
        instructions.setVisibility(if (item.instructions.length > 0) 0 else 8)
        val itemView: View = holder.itemView
        var seeLess: String? = itemView.context.getString(R.string.see_less)
        if (instructions.expanded) {
            seeLess = null
        }

        val seeMore: String = itemView.context.getString(R.string.see_more)
        binding.tvSeeMore.setText(seeLess ?: seeMore)
        instructions.setExpandableText(
                item.instructions,
                true,
                true,
                false,
                CarouselClickListener(24, holder)
        )
        binding.attachments.visibility = if (!attachments.isEmpty()) 0 else 8

        val maxPointsView: MaterialTextView = binding.tvMaxPoints
        val maxPoints = item.maxPoints
        maxPointsView.visibility = if (maxPoints.length > 0) 0 else 8
        val pointsText: CharSequence
        if (maxPoints.length > 0) {
            val builder = SpannableStringBuilder()
            builder.append(
                    maxPointsView.resources.getQuantityString(
                            R.plurals.points,
                            maxPoints.toInt(),
                            maxPoints
                    )
            )
            // Bold only the leading number
            builder.setSpan(StyleSpan(1), 0, maxPoints.length, 33)
            pointsText = SpannedString.valueOf(builder)
        } else {
            pointsText = ""
        }

        maxPointsView.text = pointsText
        maxPointsView.contentDescription = pointsText
        binding.tvGoogleClassroom.visibility = if (googleClassroomId.length > 0) 0 else 8

        val actionButton: MaterialButton = binding.btnAddScoreLine
        val user = adapter.viewModel.authUserState.value as app.model2.AuthUser?
        val isGuardian: Boolean = BooleanUtils.isTrue(user?.isGuardian())
        val submission = item.submission
        val status: SubmissionStatus = submission.status
        if (isGuardian) {
            actionButton.text = actionButton.resources.getText(R.string.view)
        } else if (googleClassroomId.length > 0) {
            actionButton.text = actionButton.resources.getText(R.string.google_preview)
        } else if (item.isPastDue) {
            actionButton.text = actionButton.resources.getText(R.string.view)
        } else {
            actionButton.text = when (status.ordinal) {
                0 -> actionButton.resources.getText(R.string.view)
                1 -> actionButton.resources.getText(R.string.resubmit)
                else -> actionButton.resources.getText(R.string.submit)
            }
        }

        val dueDateView: MaterialTextView = binding.tvDueDate
        val dueOn = item.dueOn
        var dueText = ""
        var dateText: String?
        if (status == SubmissionStatus.NOT_SUBMITTED) {
            dateText = dueDateView.resources
                    .getString(
                            R.string.due_date_time,
                            c_2.A(dueOn),
                            c_2.E(dueOn)
                    )
            if (c_2.A(dueOn) == "Unknown") {
                dateText = null
            }

            if (dateText != null) {
                dueText = dateText
            }
        } else {
            val turnedInAt = submission.turnedInAt
            dateText = dueDateView.resources
                    .getString(
                            R.string.turned_in_date,
                            c_2.A(turnedInAt),
                            c_2.E(turnedInAt)
                    )
            if (c_2.A(turnedInAt) == "Unknown") {
                dateText = null
            }

            if (dateText != null) {
                dueText = dateText
            }
        }

        dueDateView.text = dueText
        actionButton.setOnClickListener(AssignmentActionClickListener(1, adapter, item))
        dueDateView.visibility = 0
        val clock: ImageView = binding.ivClock
        clock.visibility = if (dueDateView.text.length <= 0) 8 else 0
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        val binding: AssignmentListItemBinding = AssignmentListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return AssignmentViewHolder(this, binding)
    }

    private companion object {
        @Suppress("UNCHECKED_CAST") private val DIFF_CALLBACK = ItemDiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<AssignmentUI2>
    }
}
