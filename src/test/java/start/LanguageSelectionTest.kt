package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openSettings
import start.Journey.settle

/**
 * Job 6 from the start: a signed-in user opens settings' language row, picks one of the languages the server offers
 * and confirms with Done: the server keeps the user's new locale and the app goes back to settings, whose language row names it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class LanguageSelectionTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun roots(v: View): List<RootForTest> = (v as? RootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun click(v: View, text: String) = roots(v).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (n.children + n).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun chosenLanguageIsKeptOnTheServer() {
        val activity = Journey.signedIn()
        activity.openSettings()
        assertEquals("English", activity.findViewById<TextView>(R.id.tv_default_language_name)!!.text.toString())
        activity.findViewById<View>(R.id.cv_default_language)!!.performClick()
        settle(30)
        assertEquals(R.id.fragment_default_settings_language, activity.navController.currentDestination?.id)
        assertEquals("en", Journey.serverUser().get("locale").asString)

        // The screen shows what fits; the search narrows the list to the language wanted.
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Esp"))
        settle(10)
        click(activity.window.decorView, "Español")
        settle(10)
        click(activity.window.decorView, activity.getString(R.string.done))
        settle(40)
        assertEquals("es", Journey.serverUser().get("locale").asString)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        assertEquals("Español", activity.findViewById<TextView>(R.id.tv_default_language_name)!!.text.toString()) // the row follows at once
    }
}
