/*
 * Event that carries the newly selected school for the media pages screen.
 */
package app.media.pages

import school.School

data class CurrentSchoolChanged(val school: School) : MediaPagesEvent
