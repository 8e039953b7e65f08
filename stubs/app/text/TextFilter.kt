// Stand-in for Kotlin's text helpers under the name the release build gave their merged class (app.text.TextFilter):
// matches(text, other, ignoreCase) is kotlin.text's CharSequence.contains(other, ignoreCase), as the selection
// sheet's search filter calls it.
package app.text

object TextFilter {
    @JvmStatic
    fun matches(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
