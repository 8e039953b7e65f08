package logging

import logger.LogForwarder

/** The Timber tree BlackHatApplication plants: hands every log call to the [LogForwarder]. */
class ExternalLoggerTree(private val forwarder: LogForwarder) : Vm.b_2() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= forwarder.minPriority

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        forwarder.forward(priority, tag, message, t)
    }
}
