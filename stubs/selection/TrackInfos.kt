// Stand-ins for media3's DefaultTrackSelector track infos (private in androidx.media3.exoplayer.trackselection) as R8
// left them under these names, compared by the merged comparator app.layout.ItemComparator: ColumnSpec is the video
// track info (within the size/bitrate limits, within the renderer's capabilities, pixel count and bitrate),
// SortKey the audio track info, RowInfo the text track info, Segment the image track info; OrderDefaults holds
// FORMAT_VALUE_ORDERING (unset values first, then ascending). Only the members the comparator reads.
package selection

import app.layout.ItemComparator
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering

class ColumnSpec(
    @JvmField val isFixed: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val startOffset: Int,
    @JvmField val endOffset: Int,
) {
    companion object {
        /** Tracks within the limits and the renderer's capabilities come first (compareNonQualityPreferences). */
        @JvmStatic
        fun compareSpec(first: ColumnSpec?, second: ColumnSpec?): Int =
            ComparisonChain.start()
                .compareTrueFirst(second!!.isFixed, first!!.isFixed)
                .compareTrueFirst(second.visible, first.visible)
                .result()
    }
}

class SortKey(@JvmField val score: Int) : Comparable<SortKey> {
    override fun compareTo(other: SortKey): Int = score.compareTo(other.score)

    fun compareWith(other: SortKey): Int = compareTo(other)
}

class RowInfo(@JvmField val rank: Int)

class Segment(@JvmField val score: Int) {
    fun compareWith(other: Segment): Int = score.compareTo(other.score)
}

object OrderDefaults {
    @JvmField
    val defaultOrder: Ordering<Int> = Ordering.from(ItemComparator(2) as Comparator<Int>)
}
