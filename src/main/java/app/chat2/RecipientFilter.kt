package app.chat2

import app.chat.mapper.SortComparator
import app.model3.Ward
import app.user.ui.ItemMenuWardUI
import com.branelor.chat.ui.models.RecipientUI
import java.util.Locale

object RecipientFilter {
    
    fun filterByName(
        list: List<RecipientUI>,
        query: String
    ): List<RecipientUI> {
        val trimmedQuery = query.lowercase(Locale.ROOT).trim()

        return if (trimmedQuery.length >= 3) {
            list.filter { recipient ->
                recipient.fullName.lowercase(Locale.ROOT).contains(trimmedQuery, ignoreCase = true)
            }
        } else {
            list
        }
    }

    fun toItemMenuWards(
        list: List<Ward>,
        currentUserId: String
    ): List<ItemMenuWardUI> {
        return list.map { ward ->
            ItemMenuWardUI(
                userId = ward.userId,
                firstName = ward.firstName,
                initials = if (ward.firstName.isNotEmpty() && ward.lastName.isNotEmpty()) {
                    "${ward.firstName.first()}${ward.lastName.first()}".uppercase()
                } else "",
                email = ward.email,
                avatarUrl = ward.avatarUrl,
                isSelected = ward.userId == currentUserId
            )
        }.sortedWith(SortComparator(16))
    }
}
