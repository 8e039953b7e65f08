/*
 * Event that carries the newly selected section for the media pages screen.
 */
package app.media.pages

import school.Section

data class CurrentSectionChanged(val section: Section) : MediaPagesEvent
