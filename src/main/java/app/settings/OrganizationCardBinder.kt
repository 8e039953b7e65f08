/*
 * A view callback that updates the settings organization cards. Its constructor index decides how
 * it reads the input: as a list that toggles card visibility, or as a NamedValue that fills in the
 * default school name.
 */
package app.settings

import app.chat.model.NamedValue
import com.branelor.chippewahillsmi.databinding.SettingsFragmentBinding as OrganizationCardsBinding
import app.utils.StringUtils
import android.view.View

// caseIndex selects which part of the organization cards this callback updates
class OrganizationCardBinder(
    private val binding: OrganizationCardsBinding,
    private val caseIndex: Int
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {

        when (caseIndex) {
            0 -> {
                (input as List<*>?).let {
                    binding.apply {
                        // Both cards share one condition. A non-empty list shows both the
                        // organizations card and the default-school card, and an empty list hides
                        // both.
                        cvMyOrganizations.visibility =
                            if (!StringUtils.isListEmpty(it)) View.VISIBLE
                            else View.GONE
                        cvDefaultSchool.visibility =
                            if (!StringUtils.isListEmpty(it)) View.VISIBLE
                            else View.GONE
                    }
                }
            }

            else -> {
                (input as NamedValue?).let {
                    binding.apply {
                        // A null input leaves the name null, which clears the default school
                        // label.
                        tvDefaultSchoolName.text = it?.name
                    }
                }
            }
        }

        return Unit
    }
}
