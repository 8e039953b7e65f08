/*
 * Maps raw x/y arguments to tile coordinates at a fixed zoom, shifted by fixed offsets, then
 * requests that tile from the source's loader with default options and returns the loader's result
 * unchanged.
 */
package app.functions

import kotlin.jvm.functions.Function1
import common.DefaultOptions
import common.ResourceState
import grid.GridMath
import tiles.TileSource

class TileLoader(private val source: TileSource, private val zoom: Long, private val offsetX: Int, private val offsetY: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(rawX: Any?, rawY: Any?, rawCallback: Any?): Any? {
        // Each argument must be a Number or the cast throws; toInt truncates, so 2.9 becomes 2.
        val x = (rawX as Number).toInt()
        val y = (rawY as Number).toInt()
        // A null or non-function callback fails here, before any load starts.
        val callback = rawCallback as Function1<Any?, Any?>
        // The offsets are added before the coordinates are mapped against the zoom value.
        val tileX = GridMath.tileX(zoom, x + offsetX)
        val tileY = GridMath.tileY(zoom, y + offsetY)

        ResourceState.prepare()
        val tilePromise = source.loader.load(tileX, tileY, DefaultOptions.DEFAULT, callback)

        return tilePromise
    }
}
