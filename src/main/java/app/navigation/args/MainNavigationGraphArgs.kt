/*
 * Holds the navigation graph's three optional string arguments and rebuilds them from a Bundle or
 * a SavedStateHandle. Each key missing from the source yields null, so either factory works on an
 * empty source.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainNavigationGraphArgs(

    val secondaryOrgId: String?,

    val content: String?,

    val contentType: String?

) : NavArgs {

    companion object {

        @JvmStatic

        fun fromBundle(bundle: Bundle): MainNavigationGraphArgs {

            // Starts as null and is set only when the key exists, which matches the if/else
            // handling of the other two keys.
            var contentType: String? = null
            val secondaryOrgId: String?

            bundle.setClassLoader(MainNavigationGraphArgs::class.java.classLoader)

            if (bundle.containsKey("secondaryOrgId")) {
                secondaryOrgId = bundle.getString("secondaryOrgId")
            } else {
                secondaryOrgId = null
            }

            val content: String?

            if (bundle.containsKey("content")) {
                content = bundle.getString("content")
            } else {
                content = null
            }

            if (bundle.containsKey("contentType")) {
                contentType = bundle.getString("contentType")
            }

            return MainNavigationGraphArgs(secondaryOrgId, content, contentType)
        }

        /**
         * Reads the same three keys straight from the handle; a missing key gives null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): MainNavigationGraphArgs =
            MainNavigationGraphArgs(savedStateHandle.get<String>("secondaryOrgId"), savedStateHandle.get<String>("content"), savedStateHandle.get<String>("contentType"))
    }
}
