package news2

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The current school's news data as the news screen's subtitle shows it (NewsLoadingCollector): still loading,
 * loaded (with the time it was, an ISO-8601 instant), or not loaded (the data is still being set up).
 */
sealed class SchoolDataState {
    data class Loaded(val isoDateString: String?) : SchoolDataState()

    object Loading : SchoolDataState()

    object Error : SchoolDataState()
}

/** The date formats of the news screens. */
object Formatters {
    /** The news feed's "last updated" time: a medium date and a short time, in the device's zone and locale. */
    val NewsFeed: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
}

/** This ISO-8601 instant in [formatter]'s form, in the device's time zone; null when it can't be read. */
fun String.toDateTime(formatter: DateTimeFormatter): String? =
    runCatching { formatter.withZone(ZoneId.systemDefault()).format(Instant.parse(this)) }.getOrNull()
