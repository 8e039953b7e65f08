/*
 * Sends a permission check to exactly one of three callbacks: granted, show a rationale, or
 * request the permission.
 */
package app.files.download

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequester {
    fun requestPermissionIfNeeded(
        fragment: Fragment,
        permission: String,
        requestPermission: (String) -> Unit,
        permissionGranted: () -> Unit,
        shouldShowRequestPermissionRationale: (String) -> Unit
    ) {
        when {
            // The value 0 is PackageManager.PERMISSION_GRANTED. This branch is checked first, so a
            // granted permission never shows a rationale.
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == 0 -> permissionGranted()
            fragment.shouldShowRequestPermissionRationale(permission) -> shouldShowRequestPermissionRationale(permission)
            else -> requestPermission(permission)
        }
    }
}
