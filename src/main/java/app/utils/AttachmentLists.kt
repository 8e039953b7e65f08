package app.utils

import com.branelor.attachments.ui.models.AttachmentUI

/** True when the list holds one image only: the post shows it alone instead of in a carousel. */
fun List<AttachmentUI>.isSingleImage(): Boolean = size == 1
