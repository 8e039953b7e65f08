// Stands in for a link-click callback interface the release build left under this short name, implemented by the
// merged class app.staff.ActionDispatcher: f(url) is told the URL of a link tapped in a text.
package zl

interface a_2 {
    fun f(url: String?)
}
