package start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Job 6's translations onboarding from the start: a user who hasn't seen it signs in, accepts the terms and gets it over
 * home (MainActivity's start checks); Done keeps the language picked on the server and closes it; it doesn't come again.
 * (The staff-user and no-rooms-access notices: SingleSignOnTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class OnboardingNoticesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun MainActivity.onboarding() = supportFragmentManager
        .findFragmentByTag(TranslationsOnboardingDialogFragment::class.java.simpleName) as DialogFragment?

    private fun nodes(dialog: DialogFragment) = Journey.nodes(dialog.dialog!!.window!!.decorView)

    private fun click(dialog: DialogFragment, text: String) = nodes(dialog)
        .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (n.children + n).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aNewUserGetsTheTranslationsOnboardingOnceAndDoneKeepsTheLanguage() {
        val activity = Journey.signedIn()
        repeat(5) { if (activity.onboarding() == null) settle(20) }
        val onboarding = activity.onboarding()!!
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)

        nodes(onboarding).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Esp"))
        // the languages come from the server: on a busy machine they take longer
        repeat(10) { if (nodes(onboarding).none { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Español" }) settle(10) }
        click(onboarding, "Español")
        settle(10)
        click(onboarding, activity.getString(R.string.done))
        settle(40)
        assertEquals("es", Journey.serverUser().get("locale").asString)
        assertFalse(onboarding.isAdded)

        // seen once: the next start doesn't show it again
        val again = Journey.start()
        settle(20)
        assertNull(again.onboarding())
    }
}
