// Stand-in for kotlin.Lazy under its minified name (Bl.e_2): the sources cast the by-viewModels() owner
// holder to Bl.e_2<*> and read its value, so the name is an alias of the real interface.
package Bl

typealias e_2<T> = Lazy<T>
