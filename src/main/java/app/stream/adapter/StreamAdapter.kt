/*
 * Binds a paged list of stream posts into a RecyclerView, drawing assignment posts and
 * announcement posts with two different card layouts. getItemViewType picks a layout id for each
 * item, onCreateViewHolder turns that id back into the matching holder, and onBindViewHolder casts
 * the item to the type that holder expects. It then fills in the author, attachments, original or
 * translated text and click listeners. Each holder keeps a reference to this adapter, and the
 * click listeners get it so they can reach the shared StreamsViewModel. notifyStreamChanged
 * redraws a single row by finding its item in the current snapshot.
 */
package app.stream.adapter

import android.graphics.Typeface
import android.support.v4.media.session.c_2
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.google.android.material.carousel.CarouselLayoutManager
import adapters.BaseViewHolder
import app.attachments.CardClickListener
import app.attachments.CarouselAdapter
import app.ui.loadColoredAvatar
import app.callbacks.ExpandCallback
import app.common.databinding.AnnouncementStreamBinding
import app.extensions.hasAtMostOneItem
import app.extensions.isDateSet
import app.extensions.isEmptyOrNull
import app.extensions.orZero
import app.files.download.FileType
import app.forms.callbacks.SliderTouchListener as BundleCallbackDispatcher
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation as AnimatedDrawableTransformation
import app.request.AnnouncementUI as AnnouncementUI2
import app.request.AssignmentUI as AssignmentUI2
import app.request.RequestBase
import app.rooms.streams.StreamsItemHandler
import app.rooms.streams.StreamsViewModel
import app.staff.KindItemCallback
import app.staff.StaffClickListener
import app.stream.databinding.AssignmentStreamBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.BooleanUtils
import androidx.paging.PagingDataAdapter as ListAdapterBase

/**
 * The viewModel is read during binding through holder.adapter, which is this adapter, for the
 * score-hiding setting, the signed-in user and handlePendingStream.
 */
class StreamAdapter(
        val viewModel: StreamsViewModel,
        val attachmentClick: BundleCallbackDispatcher,
        val downloadAll: StreamsItemHandler
        ): ListAdapterBase<RequestBase, BaseViewHolder>(DIFF_CALLBACK) {

	/**
	 * The layout resource id doubles as the view type, so onCreateViewHolder can compare against
	 * it directly. A null item (a paging placeholder) or any other RequestBase subtype falls
	 * through the elvis and gets the assignment layout.
	 */
	override fun getItemViewType(position: Int): Int {
		return getItem(position)?.let {
			when (it) {
				is AssignmentUI2 -> R.layout.assignment_stream_list_item
				is AnnouncementUI2 -> R.layout.announcement_stream_list_item
				else -> null
			}
		} ?: R.layout.assignment_stream_list_item
	}

	/**
	 * Null items are skipped entirely, so placeholder rows are not filled in and
	 * handlePendingStream is not called for them.
	 */
	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		val item = getItem(position)
		if (item != null) {
			if (holder is AssignmentViewHolder) {
				// The unchecked cast relies on getItemViewType having given assignment items the
				// assignment layout, and so an AssignmentViewHolder.
				val assignment = item as AssignmentUI2
				val b = holder.binding
				// hide options button
				b.bOptions.visibility = View.GONE

				//author name, avatar and date
				with(assignment.author) {
					b.ivAvatar.apply {
						contentDescription = name
						loadColoredAvatar(avatar, name)
					}

					b.tvAuthor.contentDescription = name
					b.tvAuthor.text = name

					b.tvDate.contentDescription = assignment.date
					b.tvDate.text = assignment.date
				}

				// max points
				b.tvMaxPoints.apply {
					// An empty maxPoints string hides the view, and the span-building block below
					// is skipped.
					isVisible = assignment.maxPoints.isNotEmpty()

					if (assignment.maxPoints.isNotEmpty()) {
						val spans = SpannableStringBuilder()
						// A value that does not parse as a number picks the plural form for 0. For
						// example, "12.5" picks the form for 12, while the text still shows
						// "12.5".
						val maxPoints = assignment.maxPoints.toFloatOrNull() ?: 0f

						// "10 points", where "10" is given in bold
						spans.append(resources.getQuantityString(R.plurals.points, maxPoints.toInt(), assignment.maxPoints))
						// The bold span covers the first maxPoints.length characters. This assumes
						// the plural string begins with the number, so for "10" only characters 0
						// and 1 are bold.
						spans.setSpan(StyleSpan(Typeface.BOLD), 0, assignment.maxPoints.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
						val spanned = SpannedString.valueOf(spans)
						text = spanned
						contentDescription = spanned.toString()
					}
				}

				// The holder's adapter is passed into every listener built below, so those
				// listeners can reach this adapter and its view model.
				val streamAdapter = holder.adapter

				// attachments
				if(assignment.attachments.isNotEmpty()){
					b.attachmentsView.visibility = View.VISIBLE

					val nonLinkAttachments = assignment.nonLinkAttachments
					// With zero or one non-link attachment the label is a plain "download". With 3
					// of them it is the "download_all" string formatted with 3.
					val downloadText = if (nonLinkAttachments.hasAtMostOneItem()) {
						b.root.context.getString(R.string.download)
					} else {
						b.root.context.getString(R.string.download_all, nonLinkAttachments.size)
					}

					with(b.bDownload){
						text = downloadText
						setOnClickListener(AssignmentClickListener(0, streamAdapter, assignment))
						// The button is hidden when every attachment is a link, even though the
						// attachments section itself stays visible.
						isVisible = nonLinkAttachments.isNotEmpty()
					}

					// Attachments are split by file type: non-images go to the attachment list
					// view, and images go to the carousel and the single image view below.
					val extraAttachments = assignment.attachments.filter { it.fileType != FileType.IMAGE }
					val singleAttachmentImages = assignment.attachments.filter { it.fileType == FileType.IMAGE }

					with(b.attachments) {
						isVisible = extraAttachments.isNotEmpty()
						setAttachments(extraAttachments)
						setAttachmentClick(AssignmentAttachmentClickListener(0, streamAdapter, assignment))
					}

					with(b.attachmentsCarouselRecyclerView){
						isVisible = !singleAttachmentImages.isEmptyOrNull()

						// Visibility is read back after being set, so a new CarouselAdapter and
						// layout manager are created only when there is at least one image.
						if(visibility == View.VISIBLE) {
							adapter = CarouselAdapter(AssignmentAttachmentClickListener(1, streamAdapter, assignment)).also {
								it.submitList(singleAttachmentImages)
							}
							layoutManager = CarouselLayoutManager()
						}
					}

					val firstSingleAttachment = singleAttachmentImages.firstOrNull()
					with(b.singleImageView){
						if(firstSingleAttachment != null) {
							val corners = RoundedCorners(c_2.x(8))
							visibility = View.VISIBLE
							// The thumbnail URL loads as a quick preview while the full image
							// loads. Both requests apply the same rounded corners, using
							// optionalTransform for animated GIF drawables and transform for still
							// bitmaps.
							Glide.with(this).load(firstSingleAttachment.url)
								.thumbnail(
									Glide.with(this).load(firstSingleAttachment.thumbnail)
										.optionalTransform(AnimatedDrawable::class.java, AnimatedDrawableTransformation(corners))
										.transform(corners)
								)
								.optionalTransform(AnimatedDrawable::class.java, AnimatedDrawableTransformation(corners))
								.transform(corners)
								.into(this)
							contentDescription = firstSingleAttachment.altText
							// The index is the position in the full attachment list, not in the
							// image-only list. For attachments [pdf, image], the index is 1.
							val index = assignment.attachments.indexOf(firstSingleAttachment)
							setOnClickListener(StaffClickListener(index, 3, streamAdapter, assignment))
						}
						else{
							visibility = View.GONE
						}
					}
				}
				else {
					b.attachmentsView.visibility = View.GONE
				}

				// translation indicator icon
				b.ivGoogleTranslation.isVisible = assignment.showTranslation

				// submit / view button
				val viewModel = streamAdapter.viewModel
				// The current user is read once per bind from the flow's latest value, so a later
				// change in the user shows only after the row is bound again.
				val authUser = viewModel.authUserFlow.value as app.model2.AuthUser?
				with(b.btnAddScoreLine){
					// Checks run in order: guardians always see "view", then overdue assignments
					// see "view". Only after that does the submission status choose between view,
					// resubmit and submit.
					val buttonText =
					if (BooleanUtils.orFalse(authUser?.isGuardian())) {
						resources.getText(R.string.view)
					} else if (assignment.isOverdue) {
						resources.getText(R.string.view)
					} else {
						// label by submission state
						when (when (assignment.submission.status) { app.request.AssignmentStatus.REVIEWED -> 0; app.request.AssignmentStatus.NEEDS_REVIEW -> 1; else -> 2 }) {
							0 -> {
								resources.getText(R.string.view)
							}
							1 -> {
								resources.getText(R.string.resubmit)
							}
							else -> {
								resources.getText(R.string.submit)
							}
						}
					}

					text = buttonText
					contentDescription = buttonText
					setOnClickListener(AssignmentClickListener(1, streamAdapter, assignment))
				}

				// title
				val title = (assignment.title.takeUnless { assignment.showTranslation } ?: assignment.translatedTitle)
				b.tvTitle.text = title

				// see more / see less label
				val seeLessText = holder.itemView.context.getString(R.string.see_less).takeUnless { b.tvInstructions.expanded }
				b.tvSeeMore.text = seeLessText ?: holder.itemView.context.getString(R.string.see_more)

				// instructions
				val instructions = (assignment.content.takeUnless { assignment.showTranslation } ?: assignment.translatedBody)
				b.tvInstructions.apply {
					setExpandableText(instructions, true, true, false, ExpandCallback(20, holder))

					// The description and visibility are read from the view's text after
					// setExpandableText has set it, not from the raw instructions string.
					contentDescription = this.text
					isVisible = this.text.isNotEmpty()
				}

				// google translate icon button
				if (assignment.showTranslation) {
					b.bOptions.icon = ContextCompat.getDrawable(b.root.context, R.drawable.ic_undo)
				} else {
					b.bOptions.icon = ContextCompat.getDrawable(b.root.context, R.drawable.ic_language_24)
				}
				// The click listener is attached here even though bOptions was set to GONE at the
				// start of this bind.
				b.bOptions.setOnClickListener(AssignmentClickListener(2, streamAdapter, assignment))

				// Google Classroom label
				b.tvGoogleClassroom.isVisible = assignment.googleClassroomId.isNotEmpty()

				// score button is invisible for Google Classroom items
				val invisible: Int? = View.INVISIBLE
				// The score button is shown only when the post has no classroom id and the
				// repository does not hide scores. In that case the null is turned into 0 by
				// orZero, which is View.VISIBLE. Otherwise it is INVISIBLE, which keeps its layout
				// space.
				b.btnAddScoreLine.visibility = (if (assignment.googleClassroomId.isEmpty() && !viewModel.classesRepository.isScoreHidden()) null else invisible).orZero()

				val itemClick = CardClickListener(24, holder, assignment)

				val dueDate = assignment.dueOn
				// The formatted due date is replaced with an empty string when c_2.z returns
				// "Unknown" for dueDate.
				b.tvDueDate.text = holder.itemView.context.getString(R.string.due_date_time, c_2.H(dueDate, false), c_2.J(dueDate)).takeUnless { c_2.z(dueDate) == "Unknown" } ?: ""

				// The same listener object is attached to the card and to its text views, so a tap
				// anywhere on these gives the same result.
				b.root.setOnClickListener(itemClick)
				b.tvTitle.setOnClickListener(itemClick)
				b.tvInstructions.setOnClickListener(itemClick)
				b.tvSeeMore.setOnClickListener(itemClick)

				// due date icon
				b.imageView.isVisible = dueDate.isDateSet()

				// date row
				b.clDate.isVisible = dueDate.isDateSet() || b.btnAddScoreLine.isVisible
			}
				else if(holder is AnnouncementViewHolder){
				// The announcement card mirrors the assignment card but has no max points, score
				// button or due date.
				val announcement = item as AnnouncementUI2
				val b = holder.binding
				// hide options button
				b.bOptions.visibility = View.GONE

				//author name, avatar and date
				with(announcement.author){
					b.ivAvatar.apply {
						contentDescription = name
						loadColoredAvatar(avatar, name)
					}

					b.tvAuthor.contentDescription = name
					b.tvAuthor.text = name

					b.tvDate.contentDescription = announcement.date
					b.tvDate.text = announcement.date
				}

				// translation indicator icon
				b.ivGoogleTranslation.isVisible = announcement.showTranslation

				val streamAdapter = holder.adapter

				// announcement attachments
				val attachments = announcement.attachments
				if(attachments.isNotEmpty()) {
					b.attachmentsView.visibility = View.VISIBLE

					val nonLinkAttachments = announcement.nonLinkAttachments
					val downloadText = if (nonLinkAttachments.hasAtMostOneItem()) {
						b.root.context.getString(R.string.download)
					} else {
						b.root.context.getString(R.string.download_all, nonLinkAttachments.size)
					}

					with(b.bDownload) {
						text = downloadText
						setOnClickListener(AnnouncementClickListener(0, streamAdapter, announcement))
						isVisible = nonLinkAttachments.isNotEmpty()
					}

					val extraAttachments = attachments.filter { it.fileType != FileType.IMAGE }
					val singleAttachmentImages = attachments.filter { it.fileType == FileType.IMAGE }

					with(b.attachments) {
						isVisible = extraAttachments.isNotEmpty()
						setAttachments(extraAttachments)
						setAttachmentClick(AnnouncementAttachmentClickListener(0, streamAdapter, announcement))
					}

					with(b.attachmentsCarouselRecyclerView) {
						isVisible = !singleAttachmentImages.isEmptyOrNull()

						if (visibility == View.VISIBLE) {
							adapter = CarouselAdapter(AnnouncementAttachmentClickListener(1, streamAdapter, announcement)).also {
								it.submitList(singleAttachmentImages)
							}
							layoutManager = CarouselLayoutManager()
						}
					}

					val firstSingleAttachment = singleAttachmentImages.firstOrNull()
					with(b.singleImageView) {
						if (firstSingleAttachment!=null){
							val corners = RoundedCorners(c_2.x(8))
							visibility= View.VISIBLE
							Glide.with(this).load(firstSingleAttachment.url)
								.thumbnail(
									Glide.with(this).load(firstSingleAttachment.thumbnail)
										.optionalTransform(AnimatedDrawable::class.java, AnimatedDrawableTransformation(corners))
										.transform(corners)
								)
								.optionalTransform(AnimatedDrawable::class.java, AnimatedDrawableTransformation(corners))
								.transform(corners)
								.into(this)
							contentDescription = firstSingleAttachment.altText
							// As in the assignment branch, the index counts every attachment, so
							// image clicks map back to the announcement's full list.
							val index = attachments.indexOf(firstSingleAttachment)
							setOnClickListener(StaffClickListener(index, 2, streamAdapter, announcement))
						}
					else {
							visibility = View.GONE
						}

					}
				}
				else {
					b.attachmentsView.visibility = View.GONE
				}

				// see more / see less label
				val seeLessText = holder.itemView.context.getString(R.string.see_less).takeUnless { b.tvStatus.expanded }
				b.tvSeeMore.text = seeLessText ?: holder.itemView.context.getString(R.string.see_more)

				// announcement text
				val text = (announcement.content.takeUnless { announcement.showTranslation } ?: announcement.translatedBody)
				b.tvStatus.apply {
					setExpandableText(text, true, true, false, ExpandCallback(19, holder))

					contentDescription = this.text
					isVisible = this.text.isNotEmpty()
				}

				// google translate icon button
				if (announcement.showTranslation) {
					b.bOptions.icon = ContextCompat.getDrawable(b.root.context, R.drawable.ic_undo)
				} else {
					b.bOptions.icon = ContextCompat.getDrawable(b.root.context, R.drawable.ic_language_24)
				}
				// The options click listener is set here even though bOptions was made GONE at the
				// start of this bind.
				b.bOptions.setOnClickListener(AnnouncementClickListener(1, streamAdapter, announcement))

				val itemClick = CardClickListener(23, holder, announcement)
				b.root.setOnClickListener(itemClick)
				b.tvStatus.setOnClickListener(itemClick)
				b.tvSeeMore.setOnClickListener(itemClick)
			}
			// This runs for every non-null item after either branch has bound it, and it receives
			// the adapter position.
			viewModel.handlePendingStream(position, item)
		}
	}

	/**
	 * Any view type other than the assignment layout id, which in practice means the announcement
	 * layout, gets an AnnouncementViewHolder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return when {
			viewType == R.layout.assignment_stream_list_item ->
				AssignmentViewHolder(
					this,
					AssignmentStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				)
			else ->
				AnnouncementViewHolder(
					this,
					AnnouncementStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
				)
		}
	}

	/** Redraws the row of [item] (a post whose translation was shown or hidden). */
	fun notifyStreamChanged(item: RequestBase) {
		// indexOf does a linear search over the loaded items. It returns -1 when the item is not
		// loaded, and then nothing is redrawn.
		val position = snapshot().indexOf(item)
		if (position >= 0) notifyItemChanged(position)
	}

	companion object {
		/**
		 * The cast is unchecked, so a callback built for another item type would fail only when it
		 * compares RequestBase items.
		 */
		@Suppress("UNCHECKED_CAST")
		val DIFF_CALLBACK = KindItemCallback(25) as androidx.recyclerview.widget.DiffUtil.ItemCallback<RequestBase>
	}
}
