/*
 * Holds three boolean feature flags and two text strings for a school, compared by value.
 */
package school

data class SchoolSettings(
        val isHomeScreenEnabled: Boolean,
        val isValsaLinEnabled: Boolean,
        val isFormsEnabled: Boolean,
        val toggleMediaText: String,
        val schoolsMenuButtonText: String
)
