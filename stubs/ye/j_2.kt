// Stands in for a library factory interface under its R8 name ye.j_2 (e() makes a new ye.i_2) and the
// object it makes; the real names can't be told from the one use in app.helpers.UiHelpers.
package ye

interface j_2 {
    fun e(): i_2
}

class i_2
