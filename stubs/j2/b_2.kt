// Stands in for a library callback interface under its R8 name j2.b_2 whose real name can't be told from
// its one use: app.helpers.UiHelpers implements b(Context) with an empty body.
package j2

import android.content.Context

interface b_2 {
    fun b(context: Context)
}
