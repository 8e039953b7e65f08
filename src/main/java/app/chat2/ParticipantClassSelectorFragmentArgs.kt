/*
 * Rebuilds the participant class selector's navigation arguments from a Bundle, treating each
 * absent key as null rather than failing.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParticipantClassSelectorFragmentArgs(
    val uiSource: String?,
    val classId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantClassSelectorFragmentArgs {
            bundle.setClassLoader(ParticipantClassSelectorFragmentArgs::class.java.classLoader)
            return ParticipantClassSelectorFragmentArgs(
                uiSource = if(bundle.containsKey("uiSource")) {
                    bundle.getString("uiSource")
                } else null,
                classId = if(bundle.containsKey("classId")) {
                    bundle.getString("classId")
                } else null
            )
        }
    }
}
