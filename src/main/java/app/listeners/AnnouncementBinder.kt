package app.listeners

import android.support.v4.media.session.c_2
import android.text.Html
import android.view.View
import app.breadcrumb.ClickHandler
import app.callbacks.FeedRenderer
import app.attachments.CarouselAdapter
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import com.bumptech.glide.Glide
import com.google.android.material.carousel.CarouselLayoutManager
import databinding.AssignmentListItemBinding
import com.bumptech.glide.load.resource.gif.GifDrawable
import drawable.TransformationWrapper
import app.files.download.FileType
import links.LinkMovement
import menus.MenuClickListener
import app.request.AnnouncementUI as AnnouncementUI2
import app.staff.ActionDispatcher
import app.staff.StaffClickListener
import style.CenterCrop
import style.RoundedCorners
import ui.loadColoredAvatarDefaults
import app.utils.StringUtils

class AnnouncementBinder(
    val fragment: AnnouncementDetailFragment,
    val binding: AssignmentListItemBinding,
    // 0: binds the announcement, otherwise: binds the HTML body
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val announcement = value as AnnouncementUI2
                fragment.binding?.scrollView?.visibility = View.VISIBLE
                fragment.binding?.waitListProgress?.visibility = View.GONE
                val author = announcement.author
                binding.title.contentDescription = author.name
                binding.title.text = author.name
                val imageView2 = binding.avatar
                imageView2.contentDescription = author.name
                loadColoredAvatarDefaults(
                    imageView2,
                    author.avatar,
                    author.name,
                    null, null, 28)
                binding.date.contentDescription = announcement.date
                binding.date.text = announcement.date

                binding.tvGoogleClassroom.visibility =
                    if (announcement.googleClassroomId.length > 0) View.VISIBLE else View.GONE

                val attachments = announcement.attachments
                val linearLayout = binding.attachmentsView
                if (attachments.isNotEmpty()) {
                    linearLayout.visibility = View.VISIBLE
                    val arrayList = attachments.filter { it.fileType != FileType.IMAGE }
                    val imageList = attachments.filter { it.fileType == FileType.IMAGE }
                    if (arrayList.isNotEmpty()) {
                        fragment.fileAdapter.differ.submitList(arrayList)
                        fragment.fileAdapter.attachmentClick = AnnouncementAttachmentClick(fragment, 1)
                    }

                    val recyclerViewCarousel = binding.carousel
                    recyclerViewCarousel.visibility =
                        if (!StringUtils.isNullOrEmpty(imageList)) View.VISIBLE else View.GONE
                    if (recyclerViewCarousel.visibility == View.VISIBLE) {
                        val carouselAdapter = CarouselAdapter(FeedRenderer(18, fragment, announcement))
                        carouselAdapter.submitList(imageList)
                        recyclerViewCarousel.adapter = carouselAdapter
                        recyclerViewCarousel.layoutManager = CarouselLayoutManager()
                    }

                    val firstImage = imageList.firstOrNull()
                    val thumbnail = binding.thumbnail
                    thumbnail.visibility = if (firstImage != null) View.VISIBLE else View.GONE
                    if (firstImage != null) {
                        Glide.with(thumbnail)
                            .load(firstImage.url)
                            .thumbnail(
                                Glide.with(thumbnail)
                                    .load(firstImage.thumbnail)
                                    .optionalTransform(
                                        GifDrawable::class.java,
                                        TransformationWrapper(RoundedCorners(c_2.x(8)))) // round gif corners
                                    .transform(CenterCrop(), RoundedCorners(c_2.x(8))))
                            .transform(CenterCrop(), RoundedCorners(c_2.x(8)))
                            .into(thumbnail)
                        thumbnail.setOnClickListener(
                            StaffClickListener(attachments.indexOf(firstImage), 4, fragment, announcement))
                    }
                } else {
                    linearLayout.visibility = View.GONE
                }
                binding.tvGoogleClassroom.visibility =
                    if (announcement.googleClassroomId.length > 0) View.VISIBLE else View.GONE
                binding.attachments.visibility =
                    if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.bindAnnouncement(announcement.content, binding)

                val wardName2 = announcement.wardName
                val className2: String?
                if (wardName2 != null && wardName2.length != 0) {
                    // the ward name is shown only when no language code is set
                    val className3 = if (fragment.languageCode.length == 0) announcement.wardName else null
                    className2 = announcement.className + " | " + (className3 ?: fragment.languageCode)
                } else {
                    className2 = announcement.className
                }
                binding.subtitle.text = className2
                binding.toolbar.setOnMenuItemClickListener(
                    MenuClickListener(fragment, announcement, binding, 2))
                binding.toolbar.setNavigationOnClickListener(ClickHandler(28, fragment))
            }
            else -> {
                val html = value as String
                binding.toolbar.menu.getItem(0).isVisible = false
                binding.toolbar.menu.getItem(1).isVisible = true
                binding.menuIcon.visibility = View.VISIBLE
                val textView = binding.htmlText
                textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                val linkMovement = LinkMovement()
                linkMovement.listener = ActionDispatcher(29, fragment)
                textView.movementMethod = linkMovement
            }
        }
    }
}
