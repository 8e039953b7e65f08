// Stands in for the runnable media3's video event dispatcher posts when the first frame was rendered
// (the merged class app.bridge.ContentWrapper posts it); nobody listens here.
package Di

class q_2(@JvmField val dispatcher: Any?, @JvmField val output: Any?, @JvmField val renderTimeMs: Long) : Runnable {
    override fun run() {
    }
}
