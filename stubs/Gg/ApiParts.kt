// Stands in for Google Play services' Api and Api.Client (internal to the client library) as the merged
// class app.bridge.ContentWrapper reaches them: f disconnects a client.
package Gg

open class a_2 {
    open fun f() {
    }
}

class c_2(@JvmField val name: String)
