// Stands in for a library listener interface under its R8 name xi.c_2 whose real name can't be told from
// its one use: app.helpers.UiHelpers implements c() and d() with empty bodies.
package xi

interface c_2 {
    fun c()
    fun d()
}
