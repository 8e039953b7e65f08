// Stands in for kotlin.text's CharSequence iterator under the name the release build left it
// (app.lambdas.SwitchIterable, other kinds): the characters of [text] in order.
package app.text

class StringIterator(text: String) : Iterator<Char> by text.iterator()
