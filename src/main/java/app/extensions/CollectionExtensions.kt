package app.extensions

import android.support.v4.media.session.c_2

/** True for no list, an empty one or one of a single item (a "Download" rather than "Download all" button). */
fun Collection<*>?.hasAtMostOneItem(): Boolean = this == null || size <= 1

/** True for no list or an empty one. */
fun Collection<*>?.isEmptyOrNull(): Boolean = this == null || isEmpty()

/** True when this date-time text holds a readable date (a due date that is set). */
fun String?.isDateSet(): Boolean = !isNullOrBlank() && c_2.f0(this) != null
