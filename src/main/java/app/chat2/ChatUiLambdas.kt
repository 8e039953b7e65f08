/*
 * Three singleton Compose content lambdas, shared through the companion, each taking a receiver, a
 * Composer and Int flags and returning Unit. The button and item lambdas can skip their group when
 * nothing changed, while the error lambda ignores its flags and never skips.
 */
package app.chat2

class ChatUiLambdas {
    companion object {
        val errorLambda: (Any?, Any?, Any?) -> Any? = ErrorContentLambda

        val contentLambda: (Any?, Any?, Any?) -> Any? = ItemContentLambda

        val buttonLambda: (Any?, Any?, Any?) -> Any? = ButtonContentLambda
    }
}

object ButtonContentLambda : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as androidx.compose.runtime.Composer
        val flags = (arg2 as Number).toInt()
        // Skips only when the 16 bit is set, the 1 bit is clear (e.g. flags 16) and the composer
        // is skipping; with flags 17, Uh.b_2.g always runs.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            Uh.b_2.g(null, 0L, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

object ItemContentLambda : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiverAny: Any?, arg1: Any?, arg2: Any?): Any? {
        val receiver = receiverAny as P.x1_2
        val composer = arg1 as androidx.compose.runtime.Composer
        val flags = (arg2 as Number).toInt()

        var mask = flags
        // The receiver's state is unknown, so the composer is asked: 4 is added if the receiver
        // changed, 2 if not.
        if ((flags and 6) == 0) {
            mask = flags or if (composer.changed(receiver)) 4 else 2
        }
        // E.g. flags 16 with an unchanged receiver gives 18, which can skip. A changed receiver
        // gives 20, and 20 and 19 is 16, so m4.e_2.f runs.
        if ((mask and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            m4.e_2.f(
                receiver, Cl.r_2.d(i0.l.a, 0.8f), ChatComposables.itemContent, composer, (mask and 14) or 432, 0
            )
        }
        return Unit
    }
}

object ErrorContentLambda : (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val data = arg0 as P.v1_2
        val composer = arg1 as androidx.compose.runtime.Composer
        Nm.g_2.e(data.a, null, p5.c_2.Error, composer, 384)
        return Unit
    }
}
