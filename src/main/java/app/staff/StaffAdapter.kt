/*
 * Shows paged staff members as rows of staff_list_item. onCreateViewHolder inflates a row, gathers
 * its views into a StudentNotesFragmentBinding and wraps them in a StaffViewHolder.
 * onBindViewHolder then fills those views for the item at a position. Each bind loads the avatar
 * with Glide through a circle crop, with a drawable of the member's initials as the placeholder.
 * It also attaches a kind-0 StaffClickListener, which reaches this adapter's viewModel to
 * navigate. DIFF_CALLBACK is what the paging base class uses to compare items when the data
 * changes.
 */
package app.staff

import adapters.BaseViewHolder
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StudentNotesFragmentBinding
import androidx.paging.PagingDataAdapter as ListAdapterBase
import app.ui.helpers.InitialsDrawable
import app.ui.helpers.ToolbarHelper
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import androidx.core.content.ContextCompat as ColorCompat
import com.bumptech.glide.load.resource.bitmap.CircleCrop as AvatarTransformation
import java.util.Locale
import androidx.core.content.res.ResourcesCompat as DrawableCache
import android.view.LayoutInflater

class StaffAdapter(val viewModel: StaffViewModel) : ListAdapterBase<StaffMemberUI, BaseViewHolder>(
    DIFF_CALLBACK
) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only StaffViewHolder instances.
        val staffHolder = holder as StaffViewHolder

        // getItem can return null for a position whose page has not loaded, and then the row keeps
        // whatever it showed before. The click listener captures the position at bind time, and
        // kind 0 routes it to the StaffAdapter handler.
        this.getItem(position)?.let { staff ->
            staffHolder.adapter.let { adapter ->
                (staffHolder.binding.iconView as ConstraintLayout).setOnClickListener(
                    StaffClickListener(position, 0, adapter, staff)
                )
            }
            // Takes the first character of each name, skipping an empty one: first "ada", last
            // "lovelace" gives "al", then "AL" after uppercasing; an empty first name with last
            // "Smith" gives "S".
            val firstAndLastName: StringBuilder =
                StringBuilder("${staff.first.firstOrNull() ?: ""}${staff.last.firstOrNull() ?: ""}")

            val firstLast: String = firstAndLastName.toString().uppercase(Locale.getDefault())
            val imageView = staffHolder.binding.listHolder as ImageView
            // Default avatar images are replaced by the initials placeholder
            val avatar: String = staff.avatar.takeIf {
                // The comparison is case-sensitive, and an avatar equal to either default string
                // becomes "", so Glide gets an empty model.
                !it.equals(
                    imageView.context.resources.getString(R.string.avatar_default_small),
                    false
                ) && !it.equals(
                    imageView.context.resources.getString(R.string.avatar_default),
                    false
                )
            } ?: ""
            // If the font resource cannot be found, font stays null and the default style's
            // typeface is kept.
            val font: Typeface? =
                try {
                    DrawableCache.getFont(imageView.context, R.font.roboto_light)
                } catch (ex: Resources.NotFoundException) {
                    null
                }
            // The initials text is shown by this drawable, which Glide uses as the placeholder
            // below.
            val initials = InitialsDrawable(
                ToolbarHelper.createDefaultStyle().apply {
                    height = android.support.v4.media.session.c_2.x(24)
                    if (font != null) {
                        typeface = font
                    }
                    width = ColorCompat.getColor(imageView.context, R.color.colorPrimary)
                    textColor = Color.TRANSPARENT
                    text = firstLast
                }
            )
            Glide.with(imageView.context)
                .load(avatar)
                .transform(AvatarTransformation())
                .placeholder(initials)
                .into(imageView)

            // The description is built from fullName rather than the separate first and last
            // fields shown as text.
            imageView.contentDescription =
                (staffHolder.binding.root as ConstraintLayout).context
                    .getString(R.string.avatar_description, staff.fullName)
            (staffHolder.binding.recyclerView as MaterialTextView).text =
                staff.first
            (staffHolder.binding.emptyStateText as MaterialTextView).text =
                staff.last
            (staffHolder.binding.progressView as MaterialTextView).text =
                staff.title
        }
    }

    /**
     * Each required view is looked up in order, and a row is returned only when all four results
     * are non-null.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.staff_list_item,
            parent,
            false
        )
        // missingId is advanced before each lookup, so if any result is null the exception names
        // the first missing ID.
        var missingId = R.id.staff_image
        val staffImage = com.bumptech.glide.c_2.t(R.id.staff_image, view) as ImageView?
        if (staffImage != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.text_staff_first_name
            val firstName = com.bumptech.glide.c_2.t(R.id.text_staff_first_name, view) as MaterialTextView?
            if (firstName != null) {
                missingId = R.id.text_staff_last_name
                val lastName = com.bumptech.glide.c_2.t(R.id.text_staff_last_name, view) as MaterialTextView?
                if (lastName != null) {
                    missingId = R.id.text_staff_position
                    val staffPosition =
                        com.bumptech.glide.c_2.t(R.id.text_staff_position, view) as MaterialTextView?
                    if (staffPosition != null) {
                        return StaffViewHolder(
                            this,
                            StudentNotesFragmentBinding(
                                layout,
                                staffImage,
                                layout,
                                firstName,
                                lastName,
                                staffPosition,
                                1
                            )
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        /**
         * The cast is unchecked, so the item type is not verified here; a mismatch would only
         * surface when items are compared.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = KindItemCallback(0) as androidx.recyclerview.widget.DiffUtil.ItemCallback<StaffMemberUI>
    }
}
