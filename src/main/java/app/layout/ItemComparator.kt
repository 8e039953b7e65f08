/*
 * Orders many unrelated types through one Comparator whose branch is picked by kind: 0 to 24, with
 * any other kind comparing Views by top. Each branch casts both arguments to its expected type, so
 * a wrong type throws ClassCastException and a null hits a !! and throws. Kind 5 builds
 * comparators of kinds 7 and 8 to pick and compare the largest column specs.
 */
package app.layout

import android.view.View
import chat.ChatDao
import flags.FlagStateCollector
import forms.FormsViewModel
import items.Item
import items.Tag
import linkify.LinkRange
import listing.FileListing
import listing.Listing
import measure.Measure
import naming.NameConfig
import nodes.ResourceState
import reading.ReadingEntry
import selection.ColumnSpec
import selection.OrderDefaults
import selection.RowInfo
import selection.Segment
import selection.SortKey
import slider.SliderTouchListener
import com.google.common.collect.ComparisonChain as SortChain
import com.google.common.collect.Ordering as SortDirection
import java.io.File
import java.util.Collections

class ItemComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {

        return when (kind) {

            // Shorter arrays sort first; equal lengths compare byte by byte as signed values, e.g.
            // [1, -1] against [1, 2] gives -1 - 2 = -3.
            0 -> {

                val arr1 = first as ByteArray
                val arr2 = second as ByteArray

                if (arr1.size == arr2.size) {

                    for (i in arr1.indices) {
                        if (arr1[i] != arr2[i]) {
                            return arr1[i] - arr2[i]
                        }
                    }

                    0
                } else {
                    arr1.size - arr2.size
                }
            }

            // Subtracting first from second gives descending priority.
            1 -> {

                val listener1 = first as SliderTouchListener?
                val listener2 = second as SliderTouchListener?

                listener2!!.priority - listener1!!.priority
            }

            // -1 sorts before every other value, and the rest sort ascending by difference, e.g.
            // (-1, 5) gives -1 and (3, 7) gives -4.
            2 -> {

                val i1 = first as Int
                val i2 = second as Int

                if (i1 == -1) {
                    if (i2 == -1) 0 else -1
                } else if (i2 == -1) {
                    1
                } else {

                    i1 - i2
                }
            }

            // Only each list's first RowInfo rank is compared; an empty list throws.
            3 -> {

                val list1 = first as List<*>
                val list2 = second as List<*>

                val firstSize1 = list1[0] as RowInfo?
                val firstSize2 = list2[0] as RowInfo?

                firstSize1!!.rank.compareTo(firstSize2!!.rank)
            }

            // Compares each list's largest SortKey by natural order; Collections.max throws on an
            // empty list.
            4 -> {

                val list1 = first as List<SortKey>
                val list2 = second as List<SortKey>

                return Collections.max(list1).compareWith(Collections.max(list2))
            }

            5 -> {

                val list1 = first as List<*>
                val list2 = second as List<*>

                val col1 = Collections.max(list1, ItemComparator(7)) as ColumnSpec
                val col2 = Collections.max(list2, ItemComparator(7)) as ColumnSpec

                // The chain stops at the first non-zero step: the largest spec under kind 7, then
                // list size with shorter first, then the largest spec under kind 8.
                SortChain.start().compare(col1, col2, ItemComparator(7))
                    .compare(list1.size, list2.size)
                    .compare(
                        Collections.max(list1, ItemComparator(8)) as ColumnSpec,
                        Collections.max(list2, ItemComparator(8)) as ColumnSpec,
                        ItemComparator(8)
                    )
                    .result()
            }

            6 -> {

                val list1 = first as List<Segment>
                val list2 = second as List<Segment>

                list1[0].compareWith(list2[0])
            }

            // Delegates wholly to ColumnSpec.compareSpec.
            7 -> ColumnSpec.compareSpec(first as ColumnSpec?, second as ColumnSpec?)

            // The direction comes from the first argument alone: ascending when it is fixed and
            // visible, reversed otherwise. Start offsets are compared first, then end offsets.
            8 -> {

                val spec1 = first as ColumnSpec?
                val spec2 = second as ColumnSpec?

                val order: SortDirection<Int> =
                    if (spec1!!.isFixed && spec1.visible) OrderDefaults.defaultOrder
                    else OrderDefaults.defaultOrder.reverse()

                SortChain.start()
                    .compare(
                        spec1.startOffset,
                        spec2!!.startOffset,
                        order
                    )
                    .compare(
                        spec1.endOffset,
                        spec2.endOffset,
                        order
                    )
                    .result()
            }

            // Newest lastModified sorts first.
            9 -> {

                val dir1 = first as File?
                val dir2 = second as File?

                dir2!!.lastModified().compareTo(dir1!!.lastModified())
            }

            // Both listings must be FileListing, ordered by name.
            10 -> {

                val file1 = first as Listing?
                val file2 = second as Listing?

                (file1 as FileListing).name.compareTo((file2 as FileListing).name)
            }

            // Ascending start; on equal starts the longer range comes first, e.g. (2, 9) before
            // (2, 5).
            11 -> {

                val range1 = first as LinkRange?
                val range2 = second as LinkRange?

                if (range1!!.start < range2!!.start) {

                    -1

                } else if (range1.start > range2.start) {

                    1

                } else {

                    range2.end.compareTo(range1.end)
                }
            }

            // Ascending id by subtraction.
            12 -> {

                val data1 = first as ChatDao?
                val data2 = second as ChatDao?

                return data1!!.id - data2!!.id
            }

            13 -> {

                val data1 = first as ChatDao?
                val data2 = second as ChatDao?

                return data1!!.weight.compareTo(data2!!.weight)
            }

            // Lower scale sorts first, and equal scales fall back to priority().
            14 -> {

                val req1 = first as ResourceState?
                val req2 = second as ResourceState?

                val flags = ResourceState.flags

                if (req1!!.node.params.scale == req2!!.node.params.scale) {
                    req1.priority().compareTo(req2.priority())
                } else {
                    req1.node.params.scale.compareTo(req2.node.params.scale)
                }
            }

            15 -> {

                // Names sort in descending order.
                return (second as File?)!!.name.compareTo((first as File?)!!.name)
            }

            // Only the first NameConfig.prefixLength characters are compared; a shorter name
            // throws StringIndexOutOfBoundsException.
            16 -> {

                val src1 = first as File?
                val src2 = second as File?

                val length = NameConfig.prefixLength

                src1!!.name.substring(0, length).compareTo(
                    src2!!.name.substring(0, length)
                )
            }

            // Ascending by span second minus first, e.g. (2, 10) spans 8 and (3, 5) spans 2,
            // giving 6.
            17 -> {

                val pair1 = first as Pair<*, *>
                val pair2 = second as Pair<*, *>

                return (pair1.second as Number).toInt() - (pair1.first as Number).toInt() - ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
            }

            18 -> {

                val res1 = first as Measure?
                val res2 = second as Measure?

                return (res1!!.value() - res2!!.value())
            }

            19 -> {

                val watcher1 = first as FlagStateCollector?
                val watcher2 = second as FlagStateCollector?

                return watcher1!!.key.compareTo(watcher2!!.key)
            }

            // Descending by order.
            20 -> {

                val entry1 = first as ReadingEntry?
                val entry2 = second as ReadingEntry?

                return entry2!!.order.compareTo(entry1!!.order)
            }

            21 -> {

                val material1 = first as Item?
                val material2 = second as Item?

                material1!!.info.rank.compareTo(material2!!.info.rank)
            }

            22 -> {

                val date1 = first as Tag?
                val date2 = second as Tag?

                return date1!!.timestamp.compareTo(date2!!.timestamp)
            }

            // Descending priority, then ascending name, then ascending label.
            23 -> {

                val chat1 = first as FormsViewModel?
                val chat2 = second as FormsViewModel?

                var result = chat2!!.priority.compareTo(chat1!!.priority)

                if (result == 0) {

                    result = chat1.name.compareTo(chat2.name)

                    if (result == 0) {

                        result = chat1.label.compareTo(chat2.label)
                    }

                }

                result
            }

            // id, name and label are all compared in descending order.
            24 -> {

                val source1 = first as FormsViewModel?
                val source2 = second as FormsViewModel?

                var result = source2!!.id.compareTo(source1!!.id)

                if (result == 0) {

                    result = source2.name.compareTo(source1.name)

                    if (result == 0) {

                        result = source2.label.compareTo(source1.label)
                    }

                }

                result
            }

            else -> {
                // Views higher on screen, with a smaller top, sort first.
                val topDiff = (first as View?)!!.top - (second as View?)!!.top

                topDiff
            }

        }

    }
}
