package app.submit.assignment

import app.ui.screens.AttachmentLayoutBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

// The view-assignment screen's views (AttachmentLayoutBinding, variant 1) under the names its callbacks use.
val AttachmentLayoutBinding.attachmentsList: ExpandableAttachmentList get() = action as ExpandableAttachmentList
val AttachmentLayoutBinding.attachmentList: ExpandableAttachmentList get() = expandIcon as ExpandableAttachmentList
val AttachmentLayoutBinding.etlAttachments: ExpandableAttachmentList get() = expandIcon as ExpandableAttachmentList
val AttachmentLayoutBinding.bOptions: Chip get() = caption as Chip
val AttachmentLayoutBinding.cvYourSubmission: MaterialCardView get() = container as MaterialCardView
val AttachmentLayoutBinding.cvGrade: MaterialCardView get() = divider as MaterialCardView
val AttachmentLayoutBinding.tvInstructions: ExpandableTextView get() = expandText as ExpandableTextView
val AttachmentLayoutBinding.progressIndicatorContainer: WaitProgress get() = progress as WaitProgress
val AttachmentLayoutBinding.haveQuestion: HaveQuestionView get() = help as HaveQuestionView
val AttachmentLayoutBinding.assignmentToolbar: MaterialToolbar get() = toolbar as MaterialToolbar
