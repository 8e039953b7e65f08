/*
 * Holds the country selector's navigation arguments: the full array of countries and the one that
 * is currently selected. fromBundle rebuilds them from a Bundle. It throws
 * IllegalArgumentException when either one is missing or null, so a screen never starts with
 * partial arguments. hashCode and toString work on the array's contents rather than its reference.
 */
package app.auth.countryselector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.auth.login.ui.adapters.CountryCode
import java.io.Serializable

public data class CountryCodeSelectorFragmentArgs(
    public val countries: Array<CountryCode>,
    public val selectedCountry: CountryCode,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CountryCodeSelectorFragmentArgs) {
            return false
        }
        if (this.countries != other.countries) {
            return false
        }
        if (this.selectedCountry != other.selectedCountry) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = this.countries.contentHashCode()
        result = 31 * result + this.selectedCountry.hashCode()
        return result
    }

    public override fun toString(): String =
            "CountryCodeSelectorFragmentArgs(countries=${this.countries.contentToString()}, selectedCountry=${this.selectedCountry})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CountryCodeSelectorFragmentArgs {
            // The class loader is set first so that the Parcelable CountryCode entries can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(CountryCodeSelectorFragmentArgs::class.java.classLoader)
            val __countries : Array<CountryCode>
            if (bundle.containsKey("countries")) {
                val __countriesBundle = bundle.getParcelableArray("countries")
                if (__countriesBundle != null) {
                    // The Parcelable[] is copied one element at a time because it cannot be used
                    // directly as an Array<CountryCode>. An element of any other type throws
                    // ClassCastException.
                    __countries = Array<CountryCode>(__countriesBundle.size, {__countriesBundle[it] as CountryCode})
                } else {
                    throw IllegalArgumentException("Argument \"countries\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countries\" is missing and does not have an android:defaultValue")
            }
            // The key is checked before reading because get returns null both for a missing key
            // and for a key stored as null.
            if (!bundle.containsKey("selectedCountry")) {
                throw IllegalArgumentException("Required argument \"selectedCountry\" is missing and does not have an android:defaultValue")
            }
            val __selectedCountry : CountryCode?
            if (Parcelable::class.java.isAssignableFrom(CountryCode::class.java) || Serializable::class.java.isAssignableFrom(CountryCode::class.java)) {
                __selectedCountry = bundle.get("selectedCountry") as CountryCode?
                if (__selectedCountry == null) {
                    throw IllegalArgumentException("Argument \"selectedCountry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(CountryCode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return CountryCodeSelectorFragmentArgs(__countries, __selectedCountry)
        }
    }
}
