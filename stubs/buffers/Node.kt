// Stands in for media3's Matroska VarintReader scratch state (androidx.media3.extractor.mkv, package-private) as R8
// left it on the merged class app.layout.ConfigHolder: the scratch bytes a variable-length integer is read into.
package buffers

class Node(size: Int) {
    @JvmField val bytes = ByteArray(size)
}
