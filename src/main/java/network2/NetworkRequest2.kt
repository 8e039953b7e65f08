/*
 * Describes an outgoing request by id, url, ordered headers and raw body. Its description and
 * content type are fixed literals in equals, hashCode and toString rather than fields.
 */
package network2

import java.util.LinkedHashMap

class NetworkRequest2(val id: String,
    val url: String,
    val headers: LinkedHashMap<String, String>,
    val body: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkRequest2) return false
        if (id != other.id) return false
        if ("RUM Request" != "RUM Request") return false
        if (url != other.url) return false
        // Map equality ignores insertion order, so headers with the same entries match whatever
        // order they were added in.
        if (headers != other.headers) return false
        if (body != other.body) return false
        if ("text/plain;charset=UTF-8" != "text/plain;charset=UTF-8") return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + "RUM Request".hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.contentHashCode()
        result = 31 * result + "text/plain;charset=UTF-8".hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the byte values, such as [1, 2], rather than the array's
        // identity.
        return "Request(id=$id, description=RUM Request, url=$url, headers=$headers, body=${body.contentToString()}, contentType=text/plain;charset=UTF-8)"
    }
}
