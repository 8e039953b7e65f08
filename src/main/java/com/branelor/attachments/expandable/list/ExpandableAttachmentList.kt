/*
 * Custom layout that shows a list of attachments either collapsed to its first item or in full.
 * setAttachments stores the list, records whether it holds more than one item, and submits either
 * the first item or the whole list to the adapter. The companion toggleCollapsed later switches
 * between those two views using the stored list and flag. The count label shows only while the
 * list is collapsed and holds more than one attachment.
 */
package com.branelor.attachments.expandable.list

import app.attachments.AttachmentAttributes
import app.attachments2.AttachmentListAdapter
import app.attachments2.CallbackDispatcher
import app.callbacks.AttachmentCallback
import com.branelor.attachments.databinding.ContainerBinding
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class ExpandableAttachmentList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the container layout's views are placed inside
     * this ConstraintLayout.
     */
    private val binding = ContainerBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private val adapter: AttachmentListAdapter = AttachmentListAdapter()
    private var attachments: List<AttachmentUI> = emptyList()
    private var isCollapsed: Boolean = true
    var hasMultiple: Boolean = true
        private set
    val isSelectable: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttachmentAttributes.attrs)
        // Reads the boolean at index 0 of the styled attributes, which is true when absent; the
        // finally block recycles the TypedArray even if the read throws.
        val downloadEnabled = try {
            typedArray.getBoolean(DOWNLOAD_ENABLED_INDEX, DEFAULT_DOWNLOAD_ENABLED)
        } finally {
            typedArray.recycle()
        }
        adapter.downloadEnabled = downloadEnabled
        binding.rvAttachments.adapter = adapter
    }

    fun setAttachmentClick(click: AttachmentCallback) {
        val callback = CallbackDispatcher(0, click)
        adapter.onItemClick = callback
    }

    /** Shows the whole list, or only the first attachment again. */
    fun toggleCollapsed() = toggleCollapsed(this)

    /** Shows only the first attachment again (when the whole list is shown). */
    fun collapse() {
        if (!isCollapsed) toggleCollapsed(this)
    }

    fun setAttachments(list: List<AttachmentUI>) {
        // An empty list only hides the recycler. The stored attachments and hasMultiple keep their
        // earlier values, so a later toggle still acts on them.
        if (list.isEmpty()) {
            binding.rvAttachments.isVisible = false
            return
        }
        this.attachments = list
        hasMultiple = list.size > 1
        // The count is the number of hidden items, so 4 attachments give 3.
        binding.tvAttachmentsCount.text =
            context.getString(R.string.attachments_count, list.size - 1)
        binding.tvAttachmentsCount.isVisible = hasMultiple
        val showAttachments = if (hasMultiple) {
            attachments.subList(0,1)
        } else {
            attachments
        }
        adapter.asyncDiffer.submitList(showAttachments)
        binding.rvAttachments.isVisible = true
    }

    companion object {

        private const val DOWNLOAD_ENABLED_INDEX = 0
        private const val DEFAULT_DOWNLOAD_ENABLED = true

        /** Shows the whole list, or only the first attachment again (the lists' click listeners call it so). */
        fun toggle(expandableAttachmentList: ExpandableAttachmentList) = toggleCollapsed(expandableAttachmentList)

        // While collapsed only the first attachment is shown; the count label is visible only then.
        fun toggleCollapsed(expandableAttachmentList: ExpandableAttachmentList) {
            with(expandableAttachmentList) {

                // Nothing flips when there is a single attachment or none stored; the label is
                // just hidden. With three stored and collapsed, one toggle shows all three and
                // hides the label, and the next shows only the first again.
                if (hasMultiple && attachments.isNotEmpty()) {
                    isCollapsed = !isCollapsed
                    binding.tvAttachmentsCount.isVisible = isCollapsed

                    val showAttachments = if (isCollapsed && hasMultiple && attachments.isNotEmpty()) {
                        attachments.subList(DEFAULT_INDEX, DEFAULT_INDEX + 1)
                    } else {
                        attachments
                    }
                    adapter.asyncDiffer.submitList(showAttachments)
                } else {
                    binding.tvAttachmentsCount.isVisible = false
                }
            }
        }

        private const val DEFAULT_INDEX = 0
    }
}
