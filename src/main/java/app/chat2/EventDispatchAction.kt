/*
 * Maps a numeric index to one fixed event or destination object and hands that object to a
 * callback, so one function object type can stand in for sixteen different no-argument actions.
 */
package app.chat2

import app.auth.countryselector.CountrySelectorEventFour
import app.auth.countryselector.CountrySelectorEventOne
import app.auth.countryselector.CountrySelectorEventThree
import app.auth.countryselector.CountrySelectorEventTwo
import app.pririlor.SectionMenuEventOne
import app.pririlor.SectionMenuEventTwo
import app.main.MaterialsDestination
import app.main.NavDestinationOne
import app.main.NavDestinationThree
import app.main.NavDestinationTwo
import app.media.menu.FormsEvent
import app.media.menu.ScreenState

/**
 * The callback takes Any, so a receiver has to check the type of each value it gets.
 */
class EventDispatchAction(val index: Int, val callback: (Any) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        // Indexes 0 to 14 each pick one value. Any other index, negative ones included, sends
        // NavDestinationOne.
        when(index) {
            0 -> callback.invoke(ThreadEventOne)
            1 -> callback.invoke(ThreadEventTwo)
            2 -> callback.invoke(ThreadEventThree)
            3 -> callback.invoke(CountrySelectorEventOne)
            4 -> callback.invoke(CountrySelectorEventTwo)
            5 -> callback.invoke(CountrySelectorEventThree)
            6 -> callback.invoke(CountrySelectorEventFour)
            7 -> callback.invoke(SectionMenuEventOne)
            8 -> callback.invoke(SectionMenuEventTwo)
            9 -> callback.invoke(FormsEvent)
            10 -> callback.invoke(ScreenState)
            11 -> callback.invoke(W0.A_2(6, 0L, ""))
            12 -> callback.invoke(NavDestinationTwo)
            13 -> callback.invoke(MaterialsDestination)
            14 -> callback.invoke(NavDestinationThree)
            else -> callback.invoke(NavDestinationOne)
        }
    }
}
