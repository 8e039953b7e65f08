// Stands in for Google Play services' ConnectionResult as the merged class app.bridge.ContentWrapper
// receives it: the status code of a failed connection.
package Fg

class b_2(@JvmField val a: Int)
