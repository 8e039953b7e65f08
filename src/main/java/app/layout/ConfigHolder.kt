/*
 * Fills several unrelated roles in one class, chosen by kind, with data and value read differently
 * in each role. A constructor fixes kind and seeds data and value for one role. Methods then cast
 * data to the type that role expects. The roles are bitmap-to-bytes transcoding, setting a bottom
 * sheet state, lazily listing media codecs, building or sampling a rooms flow, a feature-flag
 * fetch, reading variable-length integers from media input, resolving ids from a parsed StateSet,
 * and a text form for kind 11. Calling a method that does not match the constructor's role fails
 * on its cast.
 */
package app.layout

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import androidx.compose.animation.core.AnimationState as EndState
import app.chat.mapper2.MessageMapper
import app.classwork.assignments.FlowForwarder
import app.core.base.DataResult as BaseViewModel
import app.coroutines.DefaultLazyHolder
import app.coroutines.MappedFlowCollector
import app.coroutines.Success
import app.rooms.settings.FeatureFlagRepository
import app.session2.ComposeHelpers
import buffers.Node
import androidx.core.view.accessibility.AccessibilityViewCommand as ClickListener
import codecs.CodecSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import constraints.ErrorMessage
import constraints.StateGroup
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import androidx.media3.extractor.ExtractorInput
import flows.FlowCollectors
import flows.PlayerState
import flows.StateFlow2
import messages.MessageSource
import com.bumptech.glide.load.Options as EncodeOptions
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.bumptech.glide.load.engine.Resource as BitmapResource
import rooms.FetchBlock
import rooms.RoomRepository
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as ImageTransformation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable

class ConfigHolder : ImageTransformation<Bitmap, ByteArray>,
    CodecSource,
    ClickListener {

    /**
     * Fixed per instance; the dedicated constructors set 1, 8, 9, 10 or 12, and the others take it
     * from the caller.
     */
    @JvmField val kind: Int
    /**
     * Role payload, e.g. a CompressFormat, a Node buffer, a SparseArray of StateGroup, a
     * repository or the lazily loaded codec array.
     */
    @JvmField var data: Any? = null
    /**
     * Role number, e.g. compression quality, the MediaCodecList kind, a parsed resource id, or the
     * running byte count kept by readVint.
     */
    @JvmField var value: Int = 0

    constructor(code: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.value = code
    }

    constructor(
        code: Int,
        data: Serializable,
        kind: Int
    ) {

        this.kind = kind
        this.value = code
        this.data = data
    }

    constructor(
        source: MessageSource,
        value: Int
    ) {

        this.kind = 1

        // The source is checked before it is stored, so a rejected source never ends up in data.
        MessageMapper.validate(source)

        this.data = source
        this.value = value
    }

    constructor(
        id: Int,
        repository: FeatureFlagRepository
    ) {

        // kind 8 is the value that sends fetch down its feature-flag branch.
        this.kind = 8
        this.value = id
        this.data = repository
    }

    /**
     * kind 5 gets an 8-byte Node buffer for readVint; any other kind is set up for transcode as
     * JPEG at quality 100.
     */
    constructor(kind: Int) {

        this.kind = kind

        when (kind) {
            5 -> data = Node(8)
            else -> {
                data = Bitmap.CompressFormat.JPEG
                value = 100
            }
        }
    }

    constructor(
        repository: RoomRepository,
        value: Int
    ) {

        // kind 10 pairs the repository with value, which createStateFlow passes on to FetchBlock.
        this.kind = 10
        this.data = repository
        this.value = value
    }

    constructor(
        preferResolverOutput: Boolean,
        cacheDecodedTracks: Boolean,
    ) {

        this.kind = 12
        // Either flag being true gives 1 and both false give 0; data stays null.
        this.value = if (
            preferResolverOutput ||
            cacheDecodedTracks
        ) 1 else 0

    }

    constructor(
        context: Context,
        xml: XmlResourceParser,
    ) {

        // Parses a StateSet XML block into data, keyed by each State's id; value stays -1 unless
        // the styled attributes give a resource id.
        this.kind = 9
        this.value = -1
        this.data = SparseArray<StateGroup>()

        val typedArray = context.obtainStyledAttributes(
            Xml.asAttributeSet(xml),
            androidx.constraintlayout.widget.R.styleable.StateSet
        )

        val count = typedArray.indexCount
        for (i in 0 until count) {

            val attr = typedArray.getIndex(i)

            // Only the attribute at styleable index 0 is read, as a resource id, and value keeps
            // -1 when it is missing.
            if (attr == 0) {
                value = typedArray.getResourceId(attr, value)
            }

        }

        // The typed array is released before the tag walk, which reads only the parser.
        typedArray.recycle()

        try {
            var eventType = xml.eventType
            var stateSet: StateGroup? = null

            // The walk ends at end of document or at the closing StateSet tag, whichever comes
            // first.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                if (eventType != XmlPullParser.START_TAG) {

                    if (
                        eventType == XmlPullParser.END_TAG &&
                        "StateSet" == xml.name
                    ) break

                } else {

                    // 0: LayoutDescription, 1: StateSet, 2: State, 3: Variant
                    val action = when (xml.name) {

                        "State" -> 2

                        "LayoutDescription" -> 0

                        "StateSet" -> 1

                        "Variant" -> 3

                        else -> -1
                    }

                    if (action == 2) {

                        // A Variant attaches to the most recently opened State, and a Variant seen
                        // before any State is dropped because stateSet is still null.
                        stateSet = StateGroup(context, xml)

                        (data as SparseArray<StateGroup>)
                            .put(stateSet.id, stateSet)

                    } else if (action == 3) {

                        val variant = ErrorMessage(context, xml)

                        stateSet?.variants?.add(variant)
                    }
                }

                eventType = xml.next()
            }

        } catch (e: XmlPullParserException) {

            // A parse error is logged and the constructor still returns, keeping the states added
            // before the error.
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e)

        } catch (e: IOException) {

            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e)
        }
    }

    // Encoding

    override fun transcode(
        resource: BitmapResource<Bitmap>,
        options: EncodeOptions
    ): BitmapResource<ByteArray> {

        // The bitmap is compressed with the format in data at the quality in value, e.g. JPEG at
        // 100 from the kind constructor.
        val os = ByteArrayOutputStream()

        (resource.get() as Bitmap)
            .compress(
                data as Bitmap.CompressFormat,
                value,
                os
            )

        // The input resource is released once its bytes are written, since only the byte copy is
        // returned.
        resource.recycle()

        return ByteArrayResource(os.toByteArray())
    }

    // Click

    override fun perform(view: View, arguments: ClickListener.CommandArguments?): Boolean {

        (data as BottomSheetBehavior<*>).setState(value)

        // Reports the command as handled after the bottom sheet in data moves to the state held in
        // value.
        return true
    }

    override fun getCodecInfo(
        index: Int
    ): MediaCodecInfo? {

        // On first use data is filled from MediaCodecList(value), so data must start out null, and
        // an index past the array's end throws.
        if (data as Array<MediaCodecInfo>? == null) {

            data = MediaCodecList(value)
                .codecInfos
        }

        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun isFeatureSupported(
        feature: String?,
        mimeType: String?,
        newInstance: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // mimeType is not consulted; only the capabilities object answers.
        return newInstance
            .isFeatureSupported(feature)
    }

    @Suppress("UNCHECKED_CAST") fun observeRoomsUser() = createStateFlow() as kotlinx.coroutines.flow.Flow<Any?>
    /**
     * Needs data to be a RoomRepository (kind 10). It wraps the database state in StateFlow2,
     * builds a FetchBlock for value, combines both through FlowCollectors.collectWith, then wraps
     * the result in MappedFlowCollector and FlowForwarder.
     */
    fun createStateFlow(): FlowForwarder {

        val source = data as RoomRepository
        val state: PlayerState =
            source.config.database.state
        val stateFlow = StateFlow2(state)
        val features = FetchBlock(source, value, null)
        val flow = FlowCollectors.collectWith(features, stateFlow)
        val flow2 = MappedFlowCollector(flow, 1)
        return FlowForwarder(flow2, 4)
    }

    /** The signed-in rooms user as the settings read it (the first value of [observeRoomsUser]). */
    suspend fun getCurrentUser(): Any? = fetch()

    /**
     * kind 8 maps fetchAndCache(value) to Success(Unit) when ComposeHelpers.isOtherKind accepts it
     * and to a DefaultLazyHolder otherwise. Every other kind returns the first value of
     * createStateFlow, so data must be a RoomRepository.
     */
    suspend fun fetch(): Any? {
        if (kind == 8) {
            val result = (data as FeatureFlagRepository).fetchAndCache(value) as BaseViewModel
            return if (ComposeHelpers.isOtherKind(result)) Success(Unit)
            else DefaultLazyHolder()
        } else {
            val flow = createStateFlow()
            val entry = FlowCollectors.firstValue(flow)
            return entry

        }
    }

    /**
     * Reads one variable-length integer whose width is the number of leading zero bits in its
     * first byte. For example, first byte 0x40 gives width 1 and marker 64, the marker is cleared
     * to 0, and a next byte 0x05 gives 5 with value growing by 2. Reads are made with end of input
     * not allowed.
     */
    fun readVint(extractorInput: ExtractorInput): Long {
        val node = data as Node
        extractorInput.readFully(node.bytes, 0, 1, false)
        var read: Int = node.bytes[0].toInt() and 255
        // A zero byte has no marker bit, so the mask loop would shift down to 0 and never end; the
        // byte is consumed and Long.MIN_VALUE is returned.
        if (read == 0) {
            return Long.MIN_VALUE
        }
        var vintWidth = 0
        var mask = 128
        while (read and mask == 0) {
            vintWidth++
            mask = mask shr 1
        }
        // Clearing the marker bit keeps only the payload bits of the first byte.
        read = read and mask.inv()
        extractorInput.readFully(node.bytes, 1, vintWidth, false)
        for (j in 0..<vintWidth) {
            read = (read shl 8) + (node.bytes[j + 1].toInt() and 255)
        }
        // value adds up the bytes consumed across calls: one first byte plus vintWidth more.
        value = vintWidth + 1 + value
        return read.toLong()
    }

    override fun isFeatureRequired(
        feature: String?,
        newInstance: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return newInstance.isFeatureRequired(feature)
    }

    /**
     * Uses the SparseArray built by the XML constructor. For -1 it takes the first group and
     * returns the id of its first variant matching (-1, -1), or -1 when none matches. For any
     * other state it returns that variant id or the group's defaultId, and -1 for an unknown
     * state.
     */
    fun findStateId(
        state: Int
    ): Int {

        val array =
            data as SparseArray<StateGroup>

        if (-1 == state) {

            val set =
                if (state == -1) array
                    .valueAt(0)

                else
                    array.get(-1)

            if (set != null) {

                var index = -1

                for (j in 0..<set.variants.size) {

                    if (set.variants[j]
                            .matches(-1f, -1f)
                    ) {

                        index = j
                        break
                    }
                }

                return if (-1 == index)
                    -1

                else
                    if (index == -1)
                        set.defaultId

                    else
                        set.variants[index].id
            }

        } else {

            val set = array.get(state)

            if (set != null) {

                val index = set.variants
                    .indexOfFirst {
                        it.matches(-1f, -1f)
                    }

                return if (index == -1)
                    set.defaultId
                else
                    set.variants[index].id
            }
        }

        return -1
    }

    override fun codecCount(): Int {
        // Shares the lazy codec load with getCodecInfo, so whichever runs first fills data.
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(value).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun isSupported(): Boolean = true

    /**
     * For kind 11 value 2 gives "AnimationResult(endReason=Finished, endState=...)" with data
     * printed as the end state; other kinds use the default text.
     */
    override fun toString(): String {
        return if (kind == 11) {
            StringBuilder("AnimationResult(endReason=").append(
                when (value) {
                    1 -> "BoundReached"
                    2 -> "Finished"
                    else -> "null"
                }
            ).append(", endState=").append(data as EndState<*, *>)
                .append(')').toString()
        } else {
            super.toString()
        }
    }

}
