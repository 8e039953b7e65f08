/*
 * Zero-argument function yielding style.opacity when kind is 0, otherwise style itself.
 */
package style

import kotlin.jvm.internal.Lambda

class BrushLambda(val style: Node, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> style.opacity
        else -> style
    }
}
