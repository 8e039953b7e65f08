/*
 * Backs a list in one of two modes fixed at construction: home mode mixes news articles and live
 * feed posts, and list mode shows events followed by one extra see-all row. getItemViewType
 * returns layout resource ids, and onCreateViewHolder matches on those ids to inflate the layout,
 * check that each required child exists and wrap it in the matching holder. onBindViewHolder then
 * reads the item at the same position from items, fills in text, spans and images, and attaches
 * click handlers bound to that item. The see-all row routes through ClickDispatcher action 0,
 * which reads homeViewModel back from this adapter.
 */
package app.media.home

import adapters.BaseViewHolder
import adapters.ItemCountAdapter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormBinding as ContentCardBinding
import app.binding.ContentCardBinding as FormBinding
import app.home3.HomeValsaLinUI as ValsaLinItem
import app.home3.HomeEventUI as Event
import app.ui.listeners.ClickHandler
import bindings.ErrorBinding
import callbacks.CarouselClickListener
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import androidx.core.text.HtmlCompat as HtmlText
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation
import inflation.ViewInflater
import app.utils.StringUtils
import app.ui.helpers.ItemViewHolder as PlainViewHolder
import app.media.home.BindingViewHolder2 as NewsItemViewHolder
import app.media.home.ListViewHolder as LiveFeedViewHolder
import app.media.home.BindingViewHolder as EventViewHolder
import app.media.home.FeedActionHandler as FeedItemClickCallback

/**
 * items holds ValsaLinItem entries in home mode and Event entries in list mode. The casts below
 * throw if the list holds anything else at a bound position.
 */
class HomeFeedAdapter private constructor(
  @JvmField val mode: Int,
  @JvmField val homeViewModel: HomeViewModel,
  @JvmField val items: ArrayList<Any>,
) : ItemCountAdapter() {

  /**
   * The two public constructors differ only in argument order. View model first gives list mode,
   * and items first gives home mode, so swapping the arguments changes which rows are shown.
   */
  constructor(viewModel: HomeViewModel, items: ArrayList<Any>) : this(FEED_LIST_ADAPTER_MODE, viewModel, items)
  constructor(items: ArrayList<Any>, homeViewModel: HomeViewModel) : this(FEED_HOME_ADAPTER_MODE, homeViewModel, items)

  /**
   * List mode counts one row more than items for the see-all row; for example, five events give
   * six rows.
   */
  override fun getItemCount(): Int = when (mode) {
    FEED_HOME_ADAPTER_MODE -> items.size
    else -> items.size + 1
  }

  /**
   * Layout ids double as view types. In home mode, only a source exactly equal to article gets the
   * news layout; any other source, empty included, gets the live feed layout. In list mode, the
   * position just past the last item (5 when there are five events) is the see-all row.
   */
  override fun getItemViewType(position: Int): Int = when (mode) {
    FEED_HOME_ADAPTER_MODE ->
      if ((items[position] as ValsaLinItem).source == "article") R.layout.home_feed_list_news_item
      else R.layout.home_feed_list_live_feed_item

    else ->
      if (position == items.size) R.layout.events_home_feed_see_all_item
      else R.layout.events_home_feed_list_item
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    when (mode) {
      FEED_HOME_ADAPTER_MODE -> {
        if (viewType == R.layout.home_feed_list_news_item) {
          val view = ViewInflater.inflate(parent, R.layout.home_feed_list_news_item, parent, false)
          val layout = view as ConstraintLayout
          // missingId is moved forward before each lookup. When a child comes back null, the
          // exception therefore names the first id that was not found, for example the image id if
          // the image is absent.
          var missingId = R.id.iv_home_news_article_image
          val imageView = com.bumptech.glide.c_2.t(R.id.iv_home_news_article_image, view) as ImageView?
          if (imageView != null) {
            missingId = R.id.tv_home_news_article_context_text
            val textView = com.bumptech.glide.c_2.t(R.id.tv_home_news_article_context_text, view) as TextView?
            if (textView != null) {
              return NewsItemViewHolder(ContentCardBinding(layout, layout, imageView, textView, 14))
            }
          }
          throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = ViewInflater.inflate(parent, R.layout.home_feed_list_live_feed_item, parent, false)
        val layout = view as ConstraintLayout
        var missingId = R.id.iv_home_live_feed_image
        val imageView = com.bumptech.glide.c_2.t(R.id.iv_home_live_feed_image, view) as ImageView?
        if (imageView != null) {
          missingId = R.id.tv_home_live_feed_context_text
          val textView = com.bumptech.glide.c_2.t(R.id.tv_home_live_feed_context_text, view) as MaterialTextView?
          if (textView != null) {
            val liveFeedBinding = ContentCardBinding(layout, layout, imageView, textView, 13)
            // onBindViewHolder reads holder.binding, so the binding must be assigned here before
            // the holder is returned.
            return LiveFeedViewHolder(layout).apply { binding = liveFeedBinding }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }

      else -> {
        if (viewType == R.layout.events_home_feed_see_all_item) {
          val view = ViewInflater.inflate(parent, R.layout.events_home_feed_see_all_item, parent, false)
          // A null inflated view fails with a NullPointerException naming rootView before the cast
          // is attempted.
          if (view == null) {
            throw NullPointerException("rootView")
          }
          val layout = view as ConstraintLayout
          ErrorBinding(layout, 4).apply {
            // The see-all click is wired once at creation because the row carries no item.
            // ClickDispatcher action 0 then reads homeViewModel from this adapter.
            layout.setOnClickListener(ClickDispatcher(0, this@HomeFeedAdapter))
          }
          // The row needs only its root view, so a plain holder is returned and onBindViewHolder
          // skips it.
          return PlainViewHolder(layout)
        }
        val view = ViewInflater.inflate(parent, R.layout.events_home_feed_list_item, parent, false)
        val layout = view as ConstraintLayout
        // An event row needs six children, and the same moving missingId reports which one came
        // back null.
        var missingId = R.id.tv_events_list_item_date_end
        val dateEndView = com.bumptech.glide.c_2.t(R.id.tv_events_list_item_date_end, view) as TextView?
        if (dateEndView != null) {
          missingId = R.id.tv_events_list_item_date_start
          val dateStartView = com.bumptech.glide.c_2.t(R.id.tv_events_list_item_date_start, view) as TextView?
          if (dateStartView != null) {
            missingId = R.id.tv_events_list_item_time
            val timeView = com.bumptech.glide.c_2.t(R.id.tv_events_list_item_time, view) as TextView?
            if (timeView != null) {
              missingId = R.id.tv_events_list_item_time_and_address
              val addressView = com.bumptech.glide.c_2.t(R.id.tv_events_list_item_time_and_address, view) as TextView?
              if (addressView != null) {
                missingId = R.id.tv_title
                val titleView = com.bumptech.glide.c_2.t(R.id.tv_title, view) as TextView?
                if (titleView != null) {
                  missingId = R.id.view
                  val dividerView = com.bumptech.glide.c_2.t(R.id.view, view)
                  if (dividerView != null) {
                    val eventBinding = FormBinding(
                      layout, layout, dateEndView, dateStartView, timeView, addressView,
                      titleView, dividerView, 8
                    )
                    // As with the live feed holder, the binding is set before return because
                    // binding reads it.
                    return EventViewHolder(layout).apply { binding = eventBinding }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    when (mode) {
      FEED_HOME_ADAPTER_MODE -> {
        when (holder) {
          is NewsItemViewHolder -> {
            // The item is read by adapter position and cast, so any other type at that spot
            // throws.
            val feedItem = items[position] as ValsaLinItem
            val callback = FeedItemClickCallback(this, 0)
            holder.binding.apply {
              // A new handler carrying this item is attached on every bind, so a recycled holder
              // always clicks through to the item it currently shows.
              primaryView.setOnClickListener(ClickHandler(6, callback, feedItem))
              root.apply {
                (tertiaryView as TextView).text = SpannableString(
                  "${feedItem.timeAgo} ${context.getString(R.string.middle_dot)} ${feedItem.title}"
                ).apply {
                  // Spans style the text by ranges. With timeAgo "2h", a one-character middle dot
                  // and title "Hi", the text is "2h · Hi", 7 characters long. The callout
                  // appearance and dark gray cover 0 to 2, and the body appearance covers 2 to 7,
                  // so the dot and the title share the body style.
                  val calloutValue = TypedValue()
                  // Both appearances are resolved from theme attributes, and TextAppearanceSpan
                  // loads the resolved resource id, so the spans follow the active theme.
                  context.theme.resolveAttribute(R.attr.textAppearanceCallout, calloutValue, true)
                  val calloutSpan = TextAppearanceSpan(context, calloutValue.resourceId)
                  val bodyValue = TypedValue()
                  context.theme.resolveAttribute(R.attr.textAppearanceBody1, bodyValue, true)
                  val bodySpan = TextAppearanceSpan(context, bodyValue.resourceId)
                  val timeAgoLength = feedItem.timeAgo.length
                  setSpan(calloutSpan, 0, timeAgoLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.darkGray, null)),
                    0,
                    timeAgoLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                  setSpan(bodySpan, timeAgoLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  // Only the timeAgo range gets BaselineShiftSpan, added with flags 0 rather than
                  // the exclusive flag used above.
                  setSpan(BaselineShiftSpan(), 0, timeAgoLength, 0)
                }
              }
              val coverImage = feedItem.coverImage
              val imageView = secondaryView as ImageView
              // Visibility is set in both branches because holders are recycled: an image hidden
              // for an item without a cover must be shown again for the next item that has one.
              if (coverImage.isEmpty()) {
                imageView.visibility = View.GONE
              } else {
                imageView.contentDescription = feedItem.author
                imageView.visibility = View.VISIBLE
                // Center crop runs before rounded corners, so the corners are cut on the cropped
                // bitmap that fills the view.
                Glide.with(root.context)
                  .load(coverImage)
                  .transform(
                    CenterCropTransformation(),
                    RoundedCornersTransformation(android.support.v4.media.session.c_2.x(4))
                  )
                  .into(imageView)
              }
            }
          }

          is LiveFeedViewHolder -> {
            val feedItem = items[position] as ValsaLinItem
            val callback = FeedItemClickCallback(this, 1)
            holder.binding.apply {
              primaryView.setOnClickListener(ClickHandler(5, callback, feedItem))
              // The status is parsed as HTML and then appended into a plain String below. Tags are
              // therefore removed, only the text survives, and the spans set afterwards are the
              // only styling.
              val description = HtmlText.fromHtml(feedItem.status, 0, null, null)
              root.apply {
                val middleDot = context.getString(R.string.middle_dot)
                val builder = StringBuilder()
                val timeAgo = feedItem.timeAgo
                // The prefix is timeAgo, a space, the middle dot and a space. timeAgo therefore
                // still starts at 0, and its length marks where the body style begins, exactly as
                // in the news row.
                builder.append(timeAgo).append(" ").append(middleDot).append(" ")
                (tertiaryView as MaterialTextView).text = SpannableString(
                  builder.append(description).toString()
                ).apply {
                  val calloutValue = TypedValue()
                  context.theme.resolveAttribute(R.attr.textAppearanceCallout, calloutValue, true)
                  val calloutSpan = TextAppearanceSpan(context, calloutValue.resourceId)
                  val bodyValue = TypedValue()
                  context.theme.resolveAttribute(R.attr.textAppearanceBody1, bodyValue, true)
                  val bodySpan = TextAppearanceSpan(context, bodyValue.resourceId)
                  val timeAgoLength = timeAgo.length
                  setSpan(calloutSpan, 0, timeAgoLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.darkGray, null)),
                    0,
                    timeAgoLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                  setSpan(bodySpan, timeAgoLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  setSpan(BaselineShiftSpan(), 0, timeAgoLength, 0)
                }
              }
              val imageLarge = feedItem.imageLarge
              val imageView = secondaryView as ImageView
              // As with news, an empty imageLarge hides the image, and a non-empty one shows it
              // and reloads it.
              if (imageLarge.isEmpty()) {
                imageView.visibility = View.GONE
              } else {
                imageView.contentDescription = feedItem.author
                imageView.visibility = View.VISIBLE
                Glide.with(root.context)
                  .load(imageLarge)
                  .transform(
                    CenterCropTransformation(),
                    RoundedCornersTransformation(android.support.v4.media.session.c_2.x(4))
                  )
                  .into(imageView)
              }
            }
          }
        }
      }

      else -> {
        // In list mode only event rows are bound; the see-all holder is skipped because its click
        // was set at creation.
        if (holder is EventViewHolder) {
          val event = items[position] as Event
          val callback = FeedItemClickCallback(this, 2)
          holder.binding.apply {
            val startDate = event.startDate
            (tertiaryButton as TextView).apply {
              // The start date is always shown, using the same string for the content description
              // and the text.
              contentDescription = event.startDate
              text = startDate
            }

            val endDate = event.endDate
            (secondaryButton as TextView).apply {
              // The end date is formatted through a string resource and used as both description
              // and text. The row is hidden when the end string equals the start string, so an
              // event within one day shows a single date.
              contentDescription = context.getString(R.string.events_home_feed_date, endDate)
              text = contentDescription
              visibility = if (startDate != endDate) View.VISIBLE else View.GONE
            }

            (quaternaryButton as TextView).apply {
              contentDescription = event.timeInterval
              text = contentDescription
              // The time interval is hidden for all-day events and shown otherwise.
              visibility = if (!event.allDay) View.VISIBLE else View.GONE
            }

            (footerView as TextView).text = event.title

            val venue = event.venue
            (actionButton as TextView).apply {
              text = venue
              // The venue row is hidden unless StringUtils.isNotNullOrEmpty accepts the venue, so
              // a missing venue leaves no blank line.
              visibility = if (StringUtils.isNotNullOrEmpty(venue)) View.VISIBLE else View.GONE
            }

            // The whole row is clickable through a handler carrying this event, using the same
            // callback type as the feed rows but with its own arguments.
            primaryButton.setOnClickListener(ClickHandler(4, callback, event))
          }
        }
      }
    }
  }

  companion object {
    // Mode 0 shows the combined news and live feed, mode 1 the events list with a trailing "see all" item.
    private const val FEED_HOME_ADAPTER_MODE = 0
    private const val FEED_LIST_ADAPTER_MODE = 1
  }
}
