package app.pool

import android.util.Patterns
import java.util.regex.Pattern

/** Patterns that recognise links and e-mail addresses in user text. */
object LinkPatterns {

    /** A web link, with or without its scheme. */
    @JvmField
    val LINK_PATTERN: Pattern = Patterns.WEB_URL

    /** An e-mail address. */
    @JvmField
    val EMAIL_ADDRESS: Pattern = Patterns.EMAIL_ADDRESS

    /** Web links, for Linkify. */
    @JvmField
    val webUrls: Pattern = Patterns.WEB_URL

    /** E-mail addresses, for Linkify. */
    @JvmField
    val emailAddresses: Pattern = Patterns.EMAIL_ADDRESS
}
