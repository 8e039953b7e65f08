// Stands in for the monitoring SDK's (Datadog, not served) RUM resource scope under its R8 name: b, the
// resource's name (its URL). A plain holder.
package Xe

class L_2(@JvmField val b: String)
