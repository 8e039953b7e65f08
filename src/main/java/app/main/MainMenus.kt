package app.main

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import app.schedule.ClassTabType
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import extensions.collectWithLifecycle
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The main screen's menus (main_activity): the bottom menu offers the products of MainViewModel's state and selects
 * one through the view model (ActivityCallback), whose selected item (MainUiState) opens the product's first screen;
 * its settings item is MainMenuActionHandler's own. Over the classes' screens, their tabs (the ones
 * ClassesRepository builds for the user and class) open through selectTab, and the change-class button.
 */
class MainMenus(private val activity: MainActivity) {
    private val root = activity.binding.root // not yet the activity's content while MultiCaseLambda binds it
    private val bottomMenu = root.findViewById<BottomNavigationView>(R.id.bottom_menu)!!
    private val classTabs = root.findViewById<LinearLayout>(R.id.class_tabs)!!
    private val classes get() = activity.mainViewModel.classesRepository

    fun start() = with(activity) {
        bottomMenu.setOnItemSelectedListener { item ->
            mainViewModel.products[item.itemId]?.let(ActivityCallback(mainViewModel, 0)) ?: MainMenuActionHandler(this, 3)()
            item.itemId in mainViewModel.products
        }
        mainViewModel.uiState.collectWithLifecycle(this) { state ->
            bottomMenu.visibility = if (state.isBottomMenuVisible && (!state.isAnyFeatureMissing || state.hasRoomsFeature && state.isRoomsUserGuardian)) View.VISIBLE else View.GONE
            bottomMenu.menu.findItem(R.id.menu_sections).isVisible = state.hasMediaFeature
            listOf(R.id.menu_rooms, R.id.menu_messages_center, R.id.menu_announcements_center).forEach { bottomMenu.menu.findItem(it).isVisible = state.hasRoomsFeature }
        }
        mainViewModel.mainUiState.drop(1).collectWithLifecycle(this) { ui ->
            bottomMenu.menu.findItem(ui.selectedItemId).isChecked = true
            when (mainViewModel.products[ui.selectedItemId]) {
                NavDestination.Sections -> navController.navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(navController.graph.id, false).build())
                NavDestination.Rooms -> openClassTab(if (mainViewModel.uiState.value.isRoomsUserLoggedIn) classes.currentTabType ?: ClassTabType.STREAMS else null)
                else -> Unit // a notification centre opens as its product's section to navigate (StartupChecks)
            }
        }
        // the tabs built again for each screen shown: the school's flags they depend on come with the sign-in's later steps
        navController.currentBackStackEntryFlow.flatMapLatest { classes.sections }.collectWithLifecycle(this) { sections ->
            classTabs.removeViews(0, classTabs.childCount - 1)
            sections.forEachIndexed { index, section ->
                classTabs.addView(Button(this, null, android.R.attr.borderlessButtonStyle).apply {
                    text = resources.getStringArray(R.array.class_tabs)[section.section.sectionType.ordinal]
                    tag = section.section.sectionType
                    setOnClickListener { openClassTab(section.section.sectionType) }
                }, index)
            }
        }
        root.findViewById<View>(R.id.btn_change_class)!!.setOnClickListener { MainMenuActionHandler(this, 5)() }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            root.findViewById<View>(R.id.class_tabs_bar)!!.visibility =
                if (destination.id in MainActivity.studentDestinations && destination.id != R.id.loginFragment) View.VISIBLE else View.GONE
        }
    }

    /** Selects the class tab (none: sign in again) and opens its screen of MainActivity.studentDestinations (a nested graph's by the graph). */
    private fun openClassTab(tab: ClassTabType?) = with(activity.navController) {
        classes.selectTab(tab)
        val destination = when (classes.selectedTab.value?.sectionType) {
            ClassTabType.STREAMS -> R.id.streams_fragment
            ClassTabType.CLASSWORK -> R.id.classworkListFragment
            ClassTabType.MATERIALS -> R.id.materialsFragment
            ClassTabType.MESSAGES -> R.id.messagesFragment
            ClassTabType.BEHAVIOR -> R.id.behaviorFragment
            ClassTabType.FORMS -> R.id.roomsFormsFragment
            ClassTabType.CLASS_INFO -> R.id.classInfoFragment
            else -> return@with // the sign-in (MainViewModel follows the LOGIN tab)
        }
        val node = graph.first { it.id == destination || (it as? NavGraph)?.startDestinationId == destination }
        navigate(node.id, null, NavOptions.Builder().setPopUpTo(graph.id, false).build())
    }
}
