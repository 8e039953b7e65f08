/*
 * Maps the drag offset to a progress from start toward zero, clamped to 0..1. For example, start
 * -200 and offset -50 give 0.75.
 */
package app.flow2

internal class ScrollProgressLambda(
    private val start: Float,
    private val owner: ActionOwner,
) : () -> Float {
    override fun invoke(): Float {
        val progress = (owner.dragState.requireOffset() - start) / (0f - start)

        return (if (progress < 0) 0f else progress).coerceIn(0f, 1f)
    }
}
