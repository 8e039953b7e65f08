/*
 * Pairs a country code with the drawable resource of its flag.
 */
package app.settings

import androidx.annotation.DrawableRes

data class CountryInfo(
    val countryCode: String,
    @DrawableRes val countryFlag: Int
)
