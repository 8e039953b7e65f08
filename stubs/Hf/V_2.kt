// Stand-in for Datadog's InternalLogger.log(...) default-arguments helper (dd-sdk-android-core, not
// served by the registry), under its minified name: hands the message on to the given logger.
package Hf

import le.e_2

object V_2 {
    @JvmStatic
    fun B(logger: e_2, level: Yd.b_2, target: Yd.c_2, message: () -> String, throwable: Throwable?, onlyOnce: Boolean, mask: Int) {
        logger.a(level, target, message, throwable, onlyOnce)
    }
}
