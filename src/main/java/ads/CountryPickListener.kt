/*
 * Writes the picked country's code string into the bound form's countryCode view, replacing any
 * earlier pick.
 */
package ads

import app.details.PhoneFormBinding
import com.example.myapplication.core.CountryCode

/**
 * Receives the dial code picked in CountryCodeDialog and shows it in the WhatsApp / Viber form's
 * country field, where the submit listener reads it back.
 */
class CountryPickListener(private val form: PhoneFormBinding) {
    fun onPick(country: CountryCode) {
        form.countryCode.text = country.code
    }
}
