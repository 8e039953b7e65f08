/*
 * Builds the message input area for sending in a chat: a text field, two horizontal lists of
 * pending image and document attachments, and an add-attachment button. The init block inflates
 * the layout, attaches the adapters, and creates the controller from the text input layout and
 * both lists, with a send callback that forwards to the listener. Callers pass new lists through
 * setImages and setDocuments. Each hides its list when the list is empty and then asks the
 * controller to refresh the end icon. Clicks do nothing until a listener is set, because every
 * forwarding call is null-safe.
 */
package com.branelor.chat.ui.senderbox

import app.attachments3.AttachmentItemDecoration
import app.attachments3.AttachmentListener
import app.attachments3.DocumentAttachmentAdapter
import app.attachments3.ImageAttachmentAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.core.ui.customviews.CustomTextInputEditText
import com.branelor.chippewahillsmi.R
import com.google.android.material.textfield.TextInputLayout
import app.session2.SessionHelper as AttachmentsController

class SenderCenterBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), AttachmentListener {

    /**
     * Both adapters get this view as their AttachmentListener, so callbacks from their items
     * arrive here.
     */
    private val imagesAdapter = ImageAttachmentAdapter(this)
    private val documentsAdapter = DocumentAttachmentAdapter(this)
    private val imagesRecyclerView: RecyclerView
    private val documentsRecyclerView: RecyclerView
    var listener: SenderCenterListener? = null
        private set
    val messageEditText: CustomTextInputEditText

    /**
     * This is assigned last in init, because it needs the text input layout and both lists found
     * above.
     */
    private val attachmentsController: AttachmentsController

    init {
        // Inflating with this as the root attaches the layout's children to this ConstraintLayout,
        // so the findViewById calls below search them.
        val view = inflate(context, R.layout.sender_box_component, this)
        val textInputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout)
        imagesRecyclerView = view.findViewById<RecyclerView>(R.id.rvImagesAttachments)!!
        documentsRecyclerView = view.findViewById<RecyclerView>(R.id.rvDocumentsAttachments)!!
        messageEditText = view.findViewById<CustomTextInputEditText>(R.id.messageEditText)!!
        val btnAddAttachment = view.findViewById<ImageButton>(R.id.btnaddAttachment)!!

        imagesRecyclerView.addItemDecoration(AttachmentItemDecoration())
        imagesRecyclerView.adapter = imagesAdapter
        documentsRecyclerView.adapter = documentsAdapter

        btnAddAttachment.setOnClickListener {
            listener?.openAttachmentOptionsDialog()
        }

        // The send lambda reads listener when it is called, so a listener set after construction
        // is still reached.
        attachmentsController = AttachmentsController(
            textInputLayout!!,
            documentsRecyclerView,
            imagesRecyclerView,
        ) { listener?.onSendClicked() }
    }

    override fun onAttachmentDelete(attachment: AttachmentUI) {
        // Does nothing when no listener is set. Otherwise the listener is cast to
        // MessagesThreadFragment and asked to open the attachment, so it must be that type.
        listener?.let {
            (it as MessagesThreadFragment).openAttachment(attachment)
        }
    }

    fun setDocuments(documents: List<AttachmentUI>) {
        documentsAdapter.submitList(documents)
        // For example, an empty list sets GONE so the list takes no space, and a list with one
        // document makes it VISIBLE again.
        documentsRecyclerView.visibility = if (documents.isNotEmpty()) VISIBLE else GONE
        documentsRecyclerView.scrollToPosition(documentsAdapter.itemCount)
        // Runs after the list changes so the controller can recompute the end icon; setImages does
        // the same.
        attachmentsController.updateEndIconVisibility()
    }

    fun setImages(images: List<AttachmentUI>) {
        imagesAdapter.submitList(images)
        imagesRecyclerView.visibility = if (images.isNotEmpty()) VISIBLE else GONE
        imagesRecyclerView.scrollToPosition(imagesAdapter.itemCount)
        attachmentsController.updateEndIconVisibility()
    }

    fun setListener(l: SenderCenterListener) {
        listener = l
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
