// Stands in for Amplitude's HttpConnection (the analytics SDK is not served; see amplitude/): the open POST
// connection, its output stream and the client that opened it.
package J4

import java.io.OutputStream
import java.net.HttpURLConnection

class r_2(@JvmField val connection: HttpURLConnection, @JvmField val outputStream: OutputStream, @JvmField val client: Any?)
