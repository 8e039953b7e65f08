// Stands in for Amplitude's IdentityConfiguration (the analytics SDK is not served; see amplitude/) under the
// short name the merged class app.bridge.ContentWrapper uses: a instance name, b identity storage provider,
// c storage directory, d logger.
package L4

import java.io.File

class b_2(
    @JvmField val a: String,
    @JvmField val b: Any? = null,
    @JvmField val c: File? = null,
    @JvmField val d: B4.a_2? = null,
)
