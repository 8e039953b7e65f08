// Stand-in for a class R8 merged library helpers into, under its minified name (Uh.b_2). y(text) is called on a
// form's description and close date before they are posted to holders nobody reads (FormV2DetailsViewModel);
// what it does can't be told from those calls, so the text is handed on as it is (never null).
package Uh

object b_2 {
    @JvmStatic
    fun y(text: CharSequence?): CharSequence = text ?: ""
}
