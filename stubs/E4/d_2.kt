// Stands in for Amplitude's ServerZone (the analytics SDK is not served; see amplitude/).
package E4

enum class d_2 { US, EU }
