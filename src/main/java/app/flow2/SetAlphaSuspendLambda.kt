/*
 * Passes 1.0 to c when active, otherwise 0.8, together with spec.
 */
package app.flow2

import z.c

internal suspend fun z.d_2.setAlpha(
    active: Boolean,
    spec: z.f0_2
) {
    val boxed = if (active) 1.0f else 0.8f
    c(boxed, spec)
}
