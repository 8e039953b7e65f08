/*
 * Fills the settings user card from a profile: the avatar loaded through Glide with a rounded
 * initials badge as placeholder, the full name, and one contact line. A profile with no name,
 * email or phone leaves all views untouched.
 */
package app.settings

import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.core.content.ContextCompat
import app.model3.RoomsUser
import app.ui.helpers.InitialsDrawable as BadgeDrawable
import app.ui.helpers.ToolbarHelper
import com.branelor.chippewahillsmi.databinding.SettingsFragmentBinding as UserSectionBinding
import app.ui.helpers.ViewScaling
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

internal class UserProfileBinder(private val binding: UserSectionBinding) {
    suspend fun bind(profile: RoomsUser) {
        // Null name parts are dropped before joining. A profile with only a first name yields just
        // that name with no trailing space, and two nulls yield an empty string.
        val fullName =
            listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
        val isEmpty = fullName.isBlank()
        val email = profile.email
        val phone = profile.phoneNumber
        if (isEmpty && email.isBlank() && phone.isBlank()) {
            return
        }
        val context = binding.ivRoomsMenuUserProfilePicture.context
        // The avatar is center-cropped and rounded by 10 dp, and the initials drawable stands in
        // while the image loads.
        Glide.with(context)
            .load(profile.avatarUrl)
            .transform(
                CenterCrop(),
                RoundedCorners(ViewScaling.dpToPx(10))
            )
            .placeholder(
                BadgeDrawable(
                    ToolbarHelper.createDefaultStyle().apply {
                        this.height = ViewScaling.dpToPx(18) // the letters' size
                        this.width = ContextCompat.getColor(context, R.color.colorPrimary) // the letters' colour
                        this.cornerRadius = ViewScaling.dpToPx(10).toFloat()
                        this.shape =
                            RoundRectShape(
                                FloatArray(8) {
                                    ViewScaling.dpToPx(10).toFloat()
                                }, null, null
                            )
                        this.textColor = // the fill
                            ContextCompat.getColor(binding.root.context, R.color.color_primary_alpha_10)
                        this.text = profile.initials
                    })
            )
            .into(binding.ivRoomsMenuUserProfilePicture)
        binding.ivRoomsMenuUserProfilePicture.visibility = View.VISIBLE

        binding.tvRoomsMenuUserName.apply {
            text = fullName
            visibility = if (fullName.isBlank()) View.GONE else View.VISIBLE
        }

        binding.tvRoomsMenuUserContactInfo.apply {
            // Email wins over phone, and the phone shows only when the email is blank.
            text = when {
                !email.isBlank() -> email
                !phone.isBlank() -> phone
                else -> ""
            }
            visibility = if (email.isEmpty() && phone.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
