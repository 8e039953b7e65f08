// Stands in for the Google Fonts provider request that Compose's downloadable fonts build
// (ui-text-google-fonts, not on the app's classpath): a androidx.core FontRequest to the Google Play
// services fonts provider for the query. No certificates are known here, so no provider will answer.
package fontrequest

import androidx.core.provider.FontRequest

fun FontQuery(query: String): FontRequest =
    FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, emptyList<List<ByteArray>>())
