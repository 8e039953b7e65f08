// Stands in for LaunchDarkly's logging channel interface (com.launchdarkly.logging.LDLogAdapter.Channel,
// launchdarkly-logging, not served) under its R8 name tj.a_2: a named channel log lines go to.
package tj

interface a_2 {
    fun log(level: Int, message: Any?)
}
