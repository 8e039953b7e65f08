package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import school.FeedSectionType
import schoolserver.Seed
import start.Journey.openSchoolsMenu
import start.Journey.openSection
import start.Journey.settle
import java.io.File
import java.net.URL

/**
 * Job 13 from the start: a signed-in parent chooses their school (home's logo, the schools menu) and opens its forms
 * from home's menu: the list shows the school's published forms as the server has them; the parent opens one, answers its text and drop-down questions, attaches two documents to its file
 * upload question and deletes one, and submits it, and the server holds the parent's response with those answers. A form with a signature question opens the e-signature disclosure
 * agreement from that question's "Review and accept", and accepting it comes back to the form. (A tall screen, so that
 * the whole form is laid out at once.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE], qualifiers = "w400dp-h3000dp")
class FormsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    /** The school's forms from the start: home's logo, the schools menu, the school, then its forms from home's menu. */
    private fun formsOfTheSchool() = Journey.signedIn().apply {
        openSchoolsMenu().getChildAt(0).performClick()
        settle(30)
        openSection(FeedSectionType.FORMS_V2, R.id.formsV2Fragment)
    }

    @Test
    fun aFormIsFilledInAndSubmitted() {
        val activity = formsOfTheSchool()
        val served = Journey.http("GET", "api/v1/forms?secondary_organization_id=${Seed.CLIENT_ID}&status=published", null)
            .getAsJsonArray("data").map { it.asJsonObject }
        val list = activity.findViewById<RecyclerView>(R.id.rv_forms_list)!!
        assertEquals(served.map { it.getAsJsonObject("attributes").get("name").asString },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() })

        val form = served.first { it.getAsJsonObject("attributes").get("name").asString == "Lunch Account Request" }
        list.getChildAt(served.indexOf(form)).performClick()
        settle(40)
        assertEquals(R.id.formV2DetailsFragment, activity.navController.currentDestination?.id)
        val questions = activity.findViewById<RecyclerView>(R.id.rv_questions)!!
        questions.getChildAt(0).findViewById<EditText>(R.id.et_answer_response)!!.setText("Rivers")
        val options = questions.getChildAt(1).findViewById<RadioGroup>(R.id.rg_single_selection)!!
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == "Middle School" }.performClick()
        settle(10)
        // two documents attached to the file upload question (Proof of address) from the attachments sheet, the first deleted again
        questions.getChildAt(2).findViewById<View>(R.id.btn_add_file)!!.performClick()
        settle(20)
        val details = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        val sheet = details.childFragmentManager.fragments.single { it is AttachmentsBottomSheetDialog } as AttachmentsBottomSheetDialog
        for (name in listOf("old-lease", "utility-bill")) {
            sheet.dialog!!.findViewById<View>(R.id.b_document)!!.performClick()
            val file = File(activity.cacheDir, "images/$name.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 $name") }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)))
            settle(30)
        }
        sheet.dismiss()
        settle(20)
        val files = questions.getChildAt(2).findViewById<RecyclerView>(R.id.rv_files)!!
        files.getChildAt(0).findViewById<View>(R.id.b_delete_attachment)!!.performClick()
        settle(20)
        assertEquals(listOf("utility-bill.pdf"), (0 until files.childCount).map { files.getChildAt(it).findViewById<TextView>(R.id.tv_file_name)!!.text.toString() })
        questions.getChildAt(questions.childCount - 1).findViewById<TextView>(R.id.submit_button)!!.performClick()
        settle(60)

        val middleSchool = Journey.http("GET", "api/v1/forms/${form.get("id").asString}/elements?include=element_choices", null)
            .getAsJsonArray("included").map { it.asJsonObject }.first { it.getAsJsonObject("attributes").get("title").asString == "Middle School" }
        val response = Journey.http("GET", "api/v1/forms/${form.get("id").asString}/responses", Journey.serverToken())
            .getAsJsonArray("data").single().asJsonObject.getAsJsonObject("attributes")
        assertEquals(Seed.USER_ID, response.get("respondent").asString)
        val (files203, others) = response.getAsJsonArray("answers").map { it.asJsonObject }.partition { it.get("element_id").asInt == 203 }
        assertEquals(listOf("Rivers", middleSchool.get("id").asString), others.map { (it.get("answer_text") ?: it.get("element_choice_id")).asString })
        // the proof of address holds the document kept, not the deleted one
        assertEquals(listOf("%PDF-1.4 utility-bill"), files203.map { URL(StartSettings.server.baseUrl + "uploads/" + it.get("attachment_id").asString).readText() })
    }

    /**
     * A signed form from the start: the parent answers Field Trip Permission, accepts the e-signature disclosure from the
     * signature's "Review and accept", signs, submits; the form asks for the signer's e-mail, the server e-mails a code
     * to it, and once the code is typed the answers reach the server with the signature and when the disclosure was accepted.
     */
    @Test
    fun aSignedFormIsSubmittedAfterTheEmailIsValidated() {
        val activity = formsOfTheSchool()
        val list = activity.findViewById<RecyclerView>(R.id.rv_forms_list)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Field Trip Permission" }.performClick()
        settle(40)
        val questions = activity.findViewById<RecyclerView>(R.id.rv_questions)!!
        questions.getChildAt(0).findViewById<EditText>(R.id.et_answer_response)!!.setText("Jamie Rivers")
        val options = questions.getChildAt(1).findViewById<RadioGroup>(R.id.radio_group)!!
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == "Yes" }.performClick()
        settle(10)
        activity.findViewById<android.view.View>(R.id.btn_esignature_accept)!!.performClick()
        settle(30)
        assertEquals(R.id.eSignatureDisclosureAgreementFragment, activity.navController.currentDestination?.id)
        activity.findViewById<android.view.View>(R.id.submit_button)!!.performClick() // the disclosure accepted
        settle(30)
        assertEquals(R.id.formV2DetailsFragment, activity.navController.currentDestination?.id)
        questions.getChildAt(3).findViewById<EditText>(R.id.et_answer_response)!!.setText("Pat Rivers")
        questions.getChildAt(questions.childCount - 1).findViewById<TextView>(R.id.submit_button)!!.performClick()
        settle(30)
        assertEquals(R.id.eSignatureEmailValidationFragment, activity.navController.currentDestination?.id)

        activity.findViewById<EditText>(R.id.et_answer)!!.setText("pat.rivers@example.com")
        activity.findViewById<android.view.View>(R.id.send_code_button)!!.performClick()
        settle(30)
        val code = Journey.http("GET", "_outbox?to=pat.rivers@example.com", null).getAsJsonArray("messages")
            .single().asJsonObject.get("code").asString
        activity.findViewById<com.branelor.core.ui.customviews.OtpView>(R.id.otpView)!!.setText(code)
        settle(60)
        assertEquals(R.id.formV2DetailsFragment, activity.navController.currentDestination?.id)

        val response = Journey.http("GET", "api/v1/forms/11/responses", Journey.serverToken())
            .getAsJsonArray("data").single().asJsonObject.getAsJsonObject("attributes")
        val answers = response.getAsJsonArray("answers").associate { a -> a.asJsonObject.let {
            it.get("element_id").asInt to (it.get("answer_text") ?: it.get("element_choice_id")).asString } }
        assertEquals(mapOf(101 to "Jamie Rivers", 102 to "1001", 104 to "Pat Rivers"), answers - 103)
        val signed = response.getAsJsonArray("answers").map { it.asJsonObject }.single { it.get("element_id").asInt == 104 }
        assertTrue(signed.get("accepted_at")?.asString.orEmpty().isNotBlank())
        assertEquals("pat.rivers@example.com", response.get("respondent").asString)
    }
}
