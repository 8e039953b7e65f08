package start

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.schedule.ClassTabType
import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.chippewahillsmi.R
import com.google.android.material.navigation.NavigationBarItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import schoolserver.Seed
import start.Journey.descendants
import start.Journey.settle

/**
 * The main screens on a phone of 360 x 740 dp, walked from the start by touch as a user goes (sign-in, the terms,
 * the language onboarding, home, the bottom menu's classes with a tab and a thread, the notification centres and
 * settings). On each screen every control and text that shows must have a size, lie on the screen (or in a list or
 * scrolling view that brings it there) and, where it takes taps, get the touch at its middle; each step is a touch
 * at the middle of what a user taps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE], qualifiers = "w360dp-h740dp")
class PhoneScreensTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    /** Every control and text [root]'s screen shows has a size, lies on the screen and, if it takes taps, gets them. */
    private fun checkScreen(name: String, root: View) {
        settle(5)
        assertEquals(emptyList<String>(), problems(name, root))
    }

    /** A finger put down on [root]'s window at ([x], [y]) and lifted. */
    private fun touch(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time + 50, action, x, y, 0).apply { root.dispatchTouchEvent(this); recycle() }
        }
        settle(30)
    }

    /** A touch (down and up) at the middle of what shows of [v]. */
    private fun tap(v: View) {
        val seen = Rect()
        assertTrue("${v.javaClass.simpleName} is not on the screen", v.isShown && v.getGlobalVisibleRect(seen))
        val root = v.rootView
        val hit = touched(root, seen.centerX(), seen.centerY())
        assertTrue("a touch on ${v.javaClass.simpleName} goes to ${hit?.javaClass?.simpleName}", hit === v || hit != null && descendants(v).contains(hit))
        touch(root, seen.exactCenterX(), seen.exactCenterY())
    }

    private fun MainActivity.tap(id: Int) = tap(findViewById<View>(id)!!)

    private fun MainActivity.tapMenu(item: Int) =
        tap(descendants(findViewById(R.id.bottom_menu)!!).first { (it as? NavigationBarItemView)?.itemData?.itemId == item })

    private fun MainActivity.check(name: String) = checkScreen(name, window.decorView)

    @Test
    fun theMainScreensFitAPhone() {
        val activity = Journey.start()
        activity.check("sign-in")
        activity.findViewById<EditText>(R.id.et_username)!!.setText(Seed.USER_NAME)
        activity.findViewById<EditText>(R.id.et_password)!!.setText(Seed.PASSWORD)
        activity.tap(R.id.btn_sign_in)
        settle(20)
        assertEquals(R.id.termsOfUseFragment, activity.navController.currentDestination?.id)
        activity.check("terms")
        val web = activity.findViewById<WebView>(R.id.wv_terms_of_use)!!
        web.scrollTo(0, (web.contentHeight * web.scale).toInt() + 1)
        settle(5)
        activity.tap(R.id.btn_accept_terms_of_use)
        repeat(10) { if (activity.navController.currentDestination?.id != R.id.homeFragment) settle(30) }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)

        // the language onboarding over home: its Done, by touch
        repeat(5) { if (activity.supportFragmentManager.findFragmentByTag(TranslationsOnboardingDialogFragment::class.java.simpleName) == null) settle(20) }
        val onboarding = activity.supportFragmentManager.findFragmentByTag(TranslationsOnboardingDialogFragment::class.java.simpleName) as DialogFragment
        val done = Journey.nodes(onboarding.dialog!!.window!!.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == activity.getString(R.string.done) }.boundsInWindow
        touch(onboarding.dialog!!.window!!.decorView, done.center.x, done.center.y)
        assertTrue("Done left the onboarding open", !onboarding.isAdded)

        activity.check("home")
        activity.tapMenu(R.id.menu_rooms)
        activity.check("classes' stream")
        val tabs = activity.findViewById<ViewGroup>(R.id.class_tabs)!!
        tap(tabs.children.first { it.tag == ClassTabType.MESSAGES })
        activity.check("classes' messages")
        tap(activity.findViewById<RecyclerView>(R.id.rv_messages)!!.getChildAt(0))
        settle(30)
        assertEquals(R.id.message_thread_fragment, activity.navController.currentDestination?.id)
        activity.check("thread")
        activity.onBackPressedDispatcher.onBackPressed()
        settle(30)
        activity.tapMenu(R.id.menu_messages_center)
        activity.check("messages centre")
        activity.tapMenu(R.id.menu_announcements_center)
        activity.check("announcements centre")
        activity.tapMenu(R.id.menu_settings)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
        activity.check("settings")
    }

    companion object {
        private val scrolling = listOf(RecyclerView::class.java, ScrollView::class.java, NestedScrollView::class.java,
            HorizontalScrollView::class.java, ViewPager2::class.java, WebView::class.java)

        private fun inScrolling(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }.any { p -> scrolling.any { it.isInstance(p) } }

        /** The view a touch at ([x], [y]) of [v]'s window goes to, as views hand touches on: the top child under it first. */
        fun touched(v: View, x: Int, y: Int): View? {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            if (!v.isShown || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
            (v as? ViewGroup)?.children?.toList()?.withIndex()?.sortedWith(compareBy({ -it.value.z }, { -it.index }))
                ?.firstNotNullOfOrNull { touched(it.value, x, y) }?.let { return it }
            return v.takeIf { it.isClickable || it is ComposeView }
        }

        /** The resource name of [v]'s id, if it has one (not one the code made up). */
        private fun idName(v: View): String = if (v.id > 0xFFFFFF) v.resources.getResourceEntryName(v.id) else ""

        /** What is wrong with the controls and texts [root]'s screen shows: no size, off the screen, or a touch at their middle going elsewhere. */
        fun problems(name: String, root: View): List<String> {
            val screen = Rect(0, 0, root.width, root.height)
            return descendants(root).filter { it.isShown && (it.isClickable || it is EditText || (it as? TextView)?.text?.isNotBlank() == true) }
                .filter { generateSequence(it.parent as? View) { p -> p.parent as? View }.none { p -> p is ComposeView } }
                .mapNotNull { v ->
                    val what = "$name: ${v.javaClass.simpleName} ${idName(v).ifEmpty { (v as? TextView)?.text ?: "" }}"
                    val at = IntArray(2).also { v.getLocationInWindow(it) }
                    val rect = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
                    val seen = Rect()
                    val hit = if (v.isClickable && v.getGlobalVisibleRect(seen)) touched(root, seen.centerX(), seen.centerY()) else v
                    when {
                        v.width == 0 || v.height == 0 -> "$what is ${v.width} x ${v.height} px"
                        !inScrolling(v) && !screen.contains(rect) -> "$what lies off the screen at $rect"
                        hit !== v && (hit == null || !descendants(v).contains(hit) && !descendants(hit).contains(v)) ->
                            "$what is covered by ${hit?.javaClass?.simpleName} ${hit?.let { idName(it) } ?: ""}"
                        else -> null
                    }
                }.toList()
        }
    }
}
