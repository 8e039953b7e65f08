/*
 * Writes log messages to standard output. Error, warning, info and verbose use levels 4, 3, 2 and
 * 1.
 */
package logging

import levels.LevelOrder

internal object ConsoleLogger : Logger {

    @JvmStatic
    fun printLog(logLevel: Int, message: String) {
        // The threshold is fixed at 2: a message prints unless LevelOrder orders logLevel before
        // 2.
        if (LevelOrder.compare(2, logLevel) <= 0) {
            println(message)
        }
    }

    override fun logError(message: String) = printLog(4, message)
    override fun logVerbose(message: String) = printLog(1, message)
    override fun logInfo(message: String) = printLog(2, message)
    override fun logWarning(message: String) = printLog(3, message)
}
