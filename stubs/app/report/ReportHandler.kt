// Stands in for a monitoring SDK (Datadog, not served) callback as the release build left it: a handler told to
// report to a target through the SDK core. Nothing is reported anywhere.
package app.report

import app.core.SdkCore

interface ReportHandler {
    fun onReport(sdkCore: SdkCore, reportTarget: ReportTarget)
}

/** Where a report goes (Datadog's feature targets); only a name here. */
class ReportTarget(@JvmField val name: String = "")
