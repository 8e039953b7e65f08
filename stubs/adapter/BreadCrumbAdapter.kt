// Stands in for the monitoring SDK's (Datadog, not served) SdkInternalLogger under the name the release build
// left it: app.logging.LogManager (its InternalLogger.Companion) keeps the unbound one (no SDK core) as
// defaultConfig. Nothing calls it; the internal log calls go through app.support.WaitHelpers.log.
package adapter

class BreadCrumbAdapter(val sdkCore: Any?)
