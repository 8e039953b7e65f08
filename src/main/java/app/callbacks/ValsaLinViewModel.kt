package app.callbacks

import h2.r0_2
import h2.r_2
import j2.a_2
import java.util.Locale

/**
 * Shared producer lambda; [index] selects which value is read from the lazily
 * resolved owner held in [model]. Branches that read `f()` fall back to `a_2.b`
 * when the owner is not an `r_2`.
 */
class OwnerValueProducer(
    val index: Int,
    val model: Any
) : Function0<Any> {

    override fun invoke(): Any = when (index) {

        0 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        1 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        2 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        3 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        4 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        5 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        6 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        7 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        8 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        9 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        10 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        11 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        12 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        13 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        14 -> String.format(
            Locale.US,
            "Error serializing %s model",
            model.javaClass.simpleName
        )

        15 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        16 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        17 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        18 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        19 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        20 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        21 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        22 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        23 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        24 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        25 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        26 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        27 -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }

        28 -> {
            val f = model as kotlin.Lazy<r0_2>
            (f.value as? r_2)?.f() ?: a_2.b
        }

        else -> {
            val f = model as kotlin.Lazy<r0_2>
            f.value.j()
        }
    }
}
