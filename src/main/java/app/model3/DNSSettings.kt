/*
 * Groups five endpoint URL strings into one immutable value with data-class equality.
 */
package app.model3

data class DNSSettings(
    val badgesHttpsUrl: String,
    val badgesWssUrl: String,
    val chatBaseUrl: String,
    val lmsChatWebsocketsUrl: String,
    val graphqlWebsocketsUrl: String
)
