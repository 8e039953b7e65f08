package start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.chippewahillsmi.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.http
import start.Journey.settle

/** Job 2 from the start: the phone tab, its country code picker, the code the server texts to the phone, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class PhoneSignInTest {

    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun signsInWithThePhoneAndTheCodeTextedToIt() {
        val activity = Journey.start()
        activity.findViewById<TabLayout>(R.id.login_tab_layout)!!.getTabAt(1)!!.select()
        settle(10)
        activity.findViewById<View>(R.id.country_code_btn)!!.performClick()
        settle(10)
        val picker = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            .fragments.first { it is CountryCodeSelectorFragment } as DialogFragment
        val row = picker.dialog!!.findViewById<RecyclerView>(R.id.countries_rv)!!.getChildAt(0)!!
        assertEquals("United States", row.findViewById<TextView>(R.id.country_code_name)!!.text.toString())
        row.performClick()
        settle(10)
        assertEquals("+1", activity.findViewById<TextView>(R.id.country_code_btn)!!.text.toString())

        activity.findViewById<EditText>(R.id.phone_number_et)!!.setText("555 010 0200")
        activity.findViewById<View>(R.id.send_auth_code_btn)!!.performClick()
        settle()
        // the text the phone got, as the server sent it
        val sms = http("GET", "_outbox?to=" + java.net.URLEncoder.encode(Seed.PHONE, "UTF-8"), null).getAsJsonArray("messages").last().asJsonObject
        assertEquals("+1 555 010 0200", sms.get("to").asString)
        activity.findViewById<EditText>(R.id.code_input)!!.setText(sms.get("code").asString)
        activity.findViewById<View>(R.id.submit_button)!!.performClick()
        settle()
        assertEquals(R.id.termsOfUseFragment, activity.navController.currentDestination?.id)
    }
}
