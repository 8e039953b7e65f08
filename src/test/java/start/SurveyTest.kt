package start

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.google.android.material.slider.Slider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import school.FeedSectionType
import schoolserver.Seed
import start.Journey.openSchoolsMenu
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 13's surveys from the start: the school's forms, opened from home's menu, list the published survey; the parent opens it, rates the term
 * on its scale (a tap on the slider's fourth step) and writes a comment, submits, and the server holds the rating
 * (the scale's value as the chosen choice) and the comment. (A tall screen, so that the whole survey is laid out.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE], qualifiers = "w400dp-h3000dp")
class SurveyTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aSurveyIsAnsweredAndSubmitted() {
        val activity = Journey.signedIn()
        activity.openSchoolsMenu().getChildAt(0).performClick()
        settle(30)
        activity.openSection(FeedSectionType.FORMS_V2, R.id.formsV2Fragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_forms_list)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Spring Survey 2026" }.performClick()
        settle(40)
        val questions = activity.findViewById<RecyclerView>(R.id.rv_questions)!!
        val slider = questions.getChildAt(0).findViewById<Slider>(R.id.slider)!!
        val x = slider.trackSidePadding + slider.trackWidth * 3f / 4 // 1..5: the fourth step
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        questions.getChildAt(1).findViewById<EditText>(R.id.et_answer_response)!!.setText("More outdoor classes")
        settle(10)
        questions.getChildAt(questions.childCount - 1).findViewById<TextView>(R.id.submit_button)!!.performClick()
        settle(60)

        val response = Journey.http("GET", "api/v1/forms/14/responses", Journey.serverToken())
            .getAsJsonArray("data").single().asJsonObject.getAsJsonObject("attributes")
        assertEquals(Seed.USER_ID, response.get("respondent").asString)
        assertEquals(mapOf(401 to "4", 402 to "More outdoor classes"), response.getAsJsonArray("answers").associate { a ->
            a.asJsonObject.let { it.get("element_id").asInt to (it.get("answer_text") ?: it.get("element_choice_id")).asString } })
    }
}
