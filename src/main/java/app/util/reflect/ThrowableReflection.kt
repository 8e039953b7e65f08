/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the class loads, and keeps
 * it in a static field for later calls.
 */
package app.util.reflect

import java.lang.reflect.Method

abstract class ThrowableReflection {
    companion object {
        // Throwable.addSuppressed(Throwable), or null when it is not found
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var i: Int
            var method = null as Method?
            i = 0

            while (i < methods.size) {
                method = methods[i]
                // A match needs the name, exactly one parameter, and that parameter being
                // Throwable. Each miss resets method to null, so finding none leaves the field
                // null.
                if ("addSuppressed" != method.name || method.parameterTypes.size != 1 || Throwable::class.java != method.parameterTypes[0]) {
                    method = null
                    ++i
                    continue
                }
                break
            }

            addSuppressedMethod = method
            i = 0

            while (i < methods.size) {
                method = methods[i]
                if ("getSuppressed" == method.name) {
                    break
                }

                ++i
            }

        }
    }
}
