package callbacks

import app.attachments.CarouselAdapter
import app.home3.HomeEventUI
import app.media.home.HomeFeedAdapter
import com.branelor.attachments.ui.models.AttachmentUI

// The item click callbacks of the carousels (the release build merged them into one class). 2: an image of an
// attachments carousel (CarouselAdapter) was clicked: the adapter's click listener gets the attachment. 26: an event of
// the home's events strip (HomeFeedAdapter) was clicked: the event's section opens.
class CarouselClickListener(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            2 -> (target as CarouselAdapter).clickListener(item as AttachmentUI)
            26 -> (target as HomeFeedAdapter).homeViewModel.setCurrentSection((item as HomeEventUI).customSectionId)
            else -> throw IllegalArgumentException("unknown carousel callback $kind")
        }
    }
}
