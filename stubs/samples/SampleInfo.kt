// Stands in for Media3's SlidingPercentile.Sample (package-private in androidx.media3.exoplayer.upstream), which
// the release build's merged comparator (app.chat.mapper.SortComparator, case 23) sorts by index. Called members only.
package samples

class SampleInfo(@JvmField val index: Int, @JvmField val weight: Int, @JvmField val value: Float)
