// Stands in for androidx.cardview.widget.CardViewDelegate (package-private in cardview): the card view,
// its background drawable and its shadow padding, as CardView's elevation code reads them.
package app.session2

interface RoundRectDrawableHolder {
    val cardView: Any
    val background: Any?
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
