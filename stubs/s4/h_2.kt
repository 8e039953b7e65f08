// Stands in for Amplitude's Configuration (the analytics SDK is not served; see amplitude/) under the short
// name the merged class app.bridge.ContentWrapper uses: h is the server zone events go to.
package s4

class h_2(@JvmField val h: E4.d_2 = E4.d_2.US)
