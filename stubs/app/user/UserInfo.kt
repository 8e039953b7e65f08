// Stands in for the monitoring SDK's (Datadog, not served) user info model: id, name, e-mail and the additional
// properties set for the user; RESERVED_PROPERTIES are the keys the first three are written under.
package app.user

class UserInfo(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val additionalProperties: Map<String, Any?> = emptyMap(),
) {
    companion object {
        @JvmField
        val RESERVED_PROPERTIES: Array<String> = arrayOf("id", "name", "email")
    }
}
