package callbacks

import app.attachments.CarouselAdapter
import com.branelor.attachments.ui.models.AttachmentUI

// The item click callbacks of the carousels (the release build merged them into one class). 2: an image of an
// attachments carousel (CarouselAdapter) was clicked: the adapter's click listener gets the attachment.
class CarouselClickListener(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            2 -> (target as CarouselAdapter).clickListener(item as AttachmentUI)
            else -> throw IllegalArgumentException("unknown carousel callback $kind")
        }
    }
}
