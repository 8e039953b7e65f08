/*
 * Gathers unrelated adapters behind one class that implements nine interfaces, and the
 * constructor's type value picks the branch that equals, hashCode and getFlagValue take. Instance
 * methods turn a user record into JSON, build SQLite open helpers, write GIF bytes to a file,
 * compare module versions and resolve sans-serif typefaces. The companion holds the stateless
 * parts: typeface creation, copying announcements and messages into UI models, matching file
 * types, and deleting text around the cursor without cutting a replacement span in half. Apart
 * from the fixed type, no state carries over between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.util.Log
import com.bumptech.glide.util.ByteBufferUtil as ByteBufferStore
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as ChatViewModel
import com.bumptech.glide.load.Options as EncodeOptions
import app.load.ResourceEncoder
import app.files.download.FileType
import androidx.compose.ui.text.font.GenericFontFamily as FontFamilyKind
import app.font.FontStyles
import app.font.TypefaceFactory
import androidx.compose.ui.text.font.FontWeight as UnitMarker
import app.font.style.StyleResolver
import com.bumptech.glide.load.resource.gif.GifDrawable as GifImage
import app.json.JsonConverter
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as Triplet
import app.messaging.Announcement
import app.messaging.Message as Message2
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as VersionSource
import app.helpers.AppDataHelper as BasePaginationDataMapper
import app.paging.PaginationMapper
import app.report.ReportHandler
import app.report.ReportTarget
import com.bumptech.glide.load.engine.Resource as ErrorMessage
import app.core.SdkCore
import app.serialization.Serializer
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper as FrameworkOpenHelper
import app.supplier.ValueSupplier
import android.view.inputmethod.InputConnection as TextInputConnection
import androidx.emoji2.text.EmojiSpan as ReplacementTextSpan
import app.time.TimeProvider
import app.user.UserInfo
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.notification.center.ui.models.AuthorUI
import com.branelor.notification.center.ui.models.MessageUI
import com.branelor.notification.center.ui.models.ParticipantUI
import com.branelor.notification.center.ui.models.WardUI
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

class MimeTypeParser :
  Serializer<Any>,
  TimeProvider,
  ValueSupplier,
  ResourceEncoder,
  ReportHandler,
  OpenHelperFactory,
  VersionPolicy,
  TypefaceFactory,
  PaginationMapper {

  // Selects which of the combined behaviours equals, hashCode and getFlagValue use.
  val type: Int

  constructor(type: Int) {
    this.type = type
  }

  /**
   * The mapper argument is not stored; only type is kept, exactly as in the one-argument
   * constructor.
   */
  constructor(basePaginationDataMapper: BasePaginationDataMapper, type: Int) {
    this.type = type
  }

  // The notification center's mappers, called on the instance its view model and paging sources hold.
  fun toAnnouncementUI(announcement: Announcement): AnnouncementUI = Companion.toAnnouncementUI(announcement)
  fun toMessageUI(message: Message2): MessageUI = Companion.toMessageUI(message)

  /**
   * The model must be a UserInfo, or the cast throws ClassCastException; id, name and email are
   * written only when non-null.
   */
  override fun serializeConnectivity(model: Any): String {
    val device = model as UserInfo
    val jsonObject = JsonObject()
    val deviceId = device.id
    if (deviceId != null) {
      jsonObject.addProperty("id", deviceId)
    }
    val deviceName = device.name
    if (deviceName != null) {
      jsonObject.addProperty("name", deviceName)
    }
    val deviceEmail = device.email
    if (deviceEmail != null) {
      jsonObject.addProperty("email", deviceEmail)
    }
    // Extra properties are appended after the fixed fields, and keys listed in
    // UserInfo.RESERVED_PROPERTIES are dropped; with id "7", a null name and extras
    // {"plan":"pro"}, the result is {"id":"7","plan":"pro"} if "plan" is not reserved.
    for ((key, value) in device.additionalProperties.entries) {
      if (key !in UserInfo.RESERVED_PROPERTIES) {
        jsonObject.add(key, JsonConverter.toJsonElement(value))
      }
    }
    val result = jsonObject.asJsonObject.toString()
    return result
  }

  override fun onReport(sdkCore: SdkCore, reportTarget: ReportTarget) {
    // Nothing is reported.
  }

  override fun getEndTime(): Long {
    return System.currentTimeMillis()
  }

  /**
   * Start and end times both read the wall clock when called, so two separate calls can differ by
   * the time between them.
   */
  override fun getStartTime(): Long {
    return System.currentTimeMillis()
  }

  /**
   * Copies the configuration into a framework helper; a null name is passed through as is, which
   * the framework SQLite helper opens as an in-memory database.
   */
  override fun create(configuration: OpenHelperConfiguration): OpenHelper {
    return FrameworkOpenHelper(
      configuration.context as Context,
      configuration.name as String?,
      configuration.callback as ChatViewModel,
      configuration.useNoBackupDirectory,
      configuration.allowDataLossOnRecovery,
    )
  }

  /**
   * Each type from 18 to 28 reads one stored value after the get() call on its holder and casts it
   * to the expected kind; every other type, including 0, takes the last branch.
   */
  override fun getFlagValue(): Any? {
    when (type) {
      18 -> {
        E3_2.C.get()
        return G3_2.d.a() as Boolean
      }
      19 -> {
        E3_2.C.get()
        return G3_2.i.a() as Boolean
      }
      20 -> {
        a3_2.C.get()
        // toInt keeps only the low 32 bits of the Long, so a value above Int.MAX_VALUE comes back
        // wrapped.
        return (c3_2.d0.a() as Long).toInt()
      }
      21 -> {
        a3_2.C.get()
        return c3_2.m0.a() as String?
      }
      22 -> {
        a3_2.C.get()
        return c3_2.K.a() as Long
      }
      23 -> {
        a3_2.C.get()
        return c3_2.n0.a() as Long
      }
      24 -> {
        a3_2.C.get()
        return c3_2.Y.a() as Long
      }
      25 -> {
        a3_2.C.get()
        return c3_2.k.a() as Long
      }
      26 -> {
        z3_2.C.get()
        return B3_2.b.a() as Long
      }
      27 -> {
        a3_2.C.get()
        return (c3_2.s.a() as Long).toInt()
      }
      28 -> {
        a3_2.C.get()
        return c3_2.Q.a() as String?
      }
      else -> {
        a3_2.C.get()
        return c3_2.o0.a() as String?
      }
    }
  }

  override fun encode(
    data: Any,
    file: File,
    options: EncodeOptions,
  ): Boolean {
    // The data must be a Resource whose get() yields a GifImage, or the casts throw before the try
    // block.
    val gif = (data as ErrorMessage<*>).get() as GifImage
    try {
      // The read-only view shares the drawable's bytes but has its own position, so writing it
      // leaves the drawable's buffer untouched.
      ByteBufferStore.toFile(gif.buffer.asReadOnlyBuffer(), file)
      return true
    } catch(e: IOException) {
      // Level 5 is Log.WARN, so the warning is written only when that tag allows warnings; the
      // failure is reported through the false return rather than thrown.
      if(Log.isLoggable("GifEncoder", 5)) {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
      }
      return false
    }
  }

  override fun getEncodeStrategy(options: EncodeOptions): Int {
    return 1
  }

  override fun selectModule(context: Context, packageName: String, proxy: VersionSource): Triplet {
    val intTriplet = Triplet()
    val currentId = proxy.zza(context, packageName)
    intTriplet.localVersion = currentId
    // zzb is given true only when zza found no local version (0), and false otherwise.
    val thinFlagId = if(currentId != 0) {
      proxy.zzb(context, packageName, false)
    } else {
      proxy.zzb(context, packageName, true)
    }
    intTriplet.remoteVersion = thinFlagId
    // 0 when neither version exists, -1 when the local one is at least the remote one, else 1.
    val updateFlag = if(intTriplet.localVersion == 0 && thinFlagId == 0) {
      0
    } else if(intTriplet.localVersion >= thinFlagId) {
      -1
    } else {
      1
    }
    // For example, local 3 and remote 5 give 1, local 5 and remote 5 give -1, and local 0 with
    // remote 0 gives 0.
    intTriplet.selection = updateFlag
    return intTriplet
  }

  /**
   * With type 0, this instance equals any object whose class is exactly MimeTypeParser, whatever
   * that object's type; a subclass does not match, and every other type falls back to identity.
   */
  override fun equals(object1: Any?): Boolean {
    when (type) {
      0 -> {
        return (this === object1 || object1?.javaClass == MimeTypeParser::class.java)
      }
      else -> return super.equals(object1)
    }
  }

  /**
   * Type 0 returns the class's hash, so all instances that equals treats as equal also share a
   * hash code; other types keep the identity hash.
   */
  override fun hashCode(): Int {
    when (type) {
      0 -> {
        return MimeTypeParser::class.java.hashCode()
      }
      else -> return super.hashCode()
    }
  }

  /**
   * Passing no family name yields the platform default typeface adjusted for weight and style.
   */
  override fun getTypeface(fontWeight: UnitMarker, fontStyle: Int): Typeface? {
    return createTypeface(null, fontWeight, fontStyle)
  }

  override fun createSansSerifTypeface(
    fontFamilyKind: FontFamilyKind,
    fontWeight: UnitMarker,
    fontStyle: Int
  ): Typeface? {
    // Compose FontWeight is limited to 1..1000, so weight / 100 falls between 0 and 10; for
    // example, 500 picks "sans-serif-medium", 650 picks "sans-serif" and 1000 picks
    // "sans-serif-black".
    val fontFamily: String =
      when (fontWeight.weight / 100) {
        0, 1 -> "sans-serif-thin"
        2, 3 -> "sans-serif-light"
        4 -> "sans-serif"
        5 -> "sans-serif-medium"
        6, 7 -> "sans-serif"
        8, 9, 10 -> "sans-serif-black"
        else -> "sans-serif"
      }

    val typeface: Typeface? =
      if (fontFamily.isNotEmpty()) {
        createTypeface(fontFamily, fontWeight, fontStyle)
      } else {
        null
      }

    // If the named family resolves to something equal to either default typeface for this weight
    // and style, the result is replaced by plain "sans-serif" with the same weight and style.
    if (typeface != null) {
      val defaultTypeface: Typeface = Typeface.create(Typeface.DEFAULT, StyleResolver.toTypefaceStyle(fontWeight, fontStyle))
      if (typeface != defaultTypeface && typeface != createTypeface(null, fontWeight, fontStyle)) {
        return typeface
      }
    }
    return createTypeface("sans-serif", fontWeight, fontStyle)
  }

  companion object {

    /**
     * Normal weight, a style that matches 0 and a null or empty family go straight to
     * Typeface.DEFAULT; otherwise StyleResolver turns weight and style into a Typeface style, used
     * with the family name when there is one and with defaultFromStyle when there is not.
     */
    fun createTypeface(
      fontFamily: String?,
      fontWeight: UnitMarker,
      fontStyle: Int,
    ): Typeface? {
      if (FontStyles.matches(fontStyle, 0) && fontWeight == UnitMarker.Normal && (fontFamily == null || fontFamily.isEmpty())) {
        return Typeface.DEFAULT
      }

      val value: Int = StyleResolver.toTypefaceStyle(fontWeight, fontStyle)
      return if (fontFamily != null && fontFamily.isNotEmpty()) {
        Typeface.create(fontFamily, value)
      } else {
        Typeface.defaultFromStyle(value)
      }
    }

    /**
     * Copies field by field; the author and each ward become new UI objects, and map keeps the
     * ward order.
     */
    fun toAnnouncementUI(announcement: Announcement): AnnouncementUI {
      return AnnouncementUI(
        id = announcement.id,
        classId = announcement.classId,
        className = announcement.className,
        content = announcement.content,
        author = AuthorUI(
          userId = announcement.author.userId,
          avatarUrl = announcement.author.avatarUrl,
          firstName = announcement.author.firstName,
          lastName = announcement.author.lastName,
        ),
        wards = announcement.wards.map { WardUI(
          userId = it.userId,
          avatarUrl = it.avatarUrl,
          firstName = it.firstName,
          lastName = it.lastName,
          clientId = it.clientId,
        ) },
        seen = announcement.seen,
        attachmentCount = announcement.attachmentCount,
        publishedAt = announcement.publishedAt,
      )
    }

    /**
     * Works like toAnnouncementUI, and also copies participants without avatars; unreadCount is
     * parsed with toIntOrNull, so "12" becomes 12 and "many" becomes null instead of throwing.
     */
    fun toMessageUI(message: Message2): MessageUI {
      return MessageUI(
        chatThreadId = message.chatThreadId,
        className = message.className,
        classId = message.classId,
        content = message.content,
        author = AuthorUI(
          userId = message.author.userId,
          avatarUrl = message.author.avatarUrl,
          firstName = message.author.firstName,
          lastName = message.author.lastName,
        ),
        wards = message.wards.map { WardUI(
          userId = it.userId,
          avatarUrl = it.avatarUrl,
          firstName = it.firstName,
          lastName = it.lastName,
          clientId = it.clientId,
        ) },
        threadParticipants = message.threadParticipants.map { ParticipantUI(
          userId = it.userId,
          firstName = it.firstName,
          lastName = it.lastName,
        ) },
        seen = message.seen,
        attachmentCount = message.attachmentCount,
        publishedAt = message.publishedAt,
        unreadCount = message.unreadCount.toIntOrNull(),
      )
    }

    /**
     * FileType entries are tried in declaration order, checking MIME type before extension for
     * each one, so the first entry that matches either way wins; null is matched as an empty name,
     * and no match gives UNDEFINED.
     */
    fun fromName(name: String?): FileType {
      for (type in FileType.entries) {
        if (type.matchesMimeType(name ?: "")) {
          return type
        }
        if (type.matchesExtension(name ?: "")) {
          return type
        }
      }
      return FileType.UNDEFINED
    }

    /**
     * Only extensions are checked here, so a MIME type string passed in returns false unless some
     * entry's extension matcher accepts it.
     */
    fun isSupportedExtension(extension: String): Boolean {
      for (type in FileType.entries) {
        if (type.matchesExtension(extension)) {
          return true
        }
      }
      return false
    }

    // Widens the range around the cursor (by whole code points when asked) and
    // deletes it together with every replacement span it touches.
    fun deleteSpanRange(
      connection: TextInputConnection,
      editable: Editable?,
      beforeLen: Int,
      afterLen: Int,
      countCodePointsOnBefore: Boolean,
    ): Boolean {
      // Works only with non-negative lengths and a collapsed cursor; with any selection or a
      // missing cursor, nothing is edited and false is returned.
      if (editable != null && beforeLen >= 0 && afterLen >= 0) {
        val selectionStart: Int = Selection.getSelectionStart(editable)
        val selectionEnd: Int = Selection.getSelectionEnd(editable)
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
          var start: Int
          var end: Int
          if (countCodePointsOnBefore) {
            // Walks back over whole code points; -1 marks a broken surrogate pair.
            var temp: Int = max(beforeLen, 0)
            val length: Int = editable.length
            start = selectionStart
            if (start < 0 || length < start || temp < 0) {
              start = -1
            } else {
              var lastWasSurrogate = false
              // Each pass consumes one code point, and a low surrogate followed by its high
              // surrogate counts as one: with "a" plus an emoji pair at indices 1 and 2 and the
              // cursor at 3, beforeLen 1 stops at start 1.
              while (temp != 0) {
                start--
                if (start < 0) {
                  // Running past the text's beginning is allowed and stops at 0, unless it stops
                  // between the halves of a pair.
                  start = if (lastWasSurrogate) -1 else 0
                  break
                }
                val c = editable[start]
                if (lastWasSurrogate) {
                  if (!Character.isHighSurrogate(c)) {
                    start = -1
                    break
                  }
                  --temp
                  lastWasSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                  --temp
                } else if (Character.isHighSurrogate(c)) {
                  start = -1
                  break
                } else {
                  lastWasSurrogate = true
                }
              }
            }

            // Walks forward the same way.
            var temp2: Int = max(afterLen, 0)
            val length2: Int = editable.length
            end = selectionEnd
            if (end < 0 || length2 < end || temp2 < 0) {
              end = -1
            } else {
              var lastWasSurrogate = false
              while (temp2 != 0) {
                // Reaching the end stops early with end at the text length, so fewer than afterLen
                // code points may be covered; a pair left open at the end fails instead.
                if (end >= length2) {
                  if (lastWasSurrogate) {
                    end = -1
                  }
                  break
                }
                val c = editable[end]
                if (lastWasSurrogate) {
                  if (!Character.isLowSurrogate(c)) {
                    end = -1
                    break
                  }
                  --temp2
                  ++end
                  lastWasSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                  --temp2
                  ++end
                } else if (Character.isLowSurrogate(c)) {
                  end = -1
                  break
                } else {
                  ++end
                  lastWasSurrogate = true
                }
              }
            }
            // A broken surrogate pair on either side cancels the whole deletion.
            if (start == -1 || end == -1) {
              return false
            }
          } else {
            // Without code-point counting, lengths count chars and the range is clamped to the
            // text bounds.
            start = max(selectionStart - beforeLen, 0)
            end = min(selectionEnd + afterLen, editable.length)
          }

          // Deletion happens only when at least one ReplacementTextSpan overlaps the range;
          // otherwise the method falls through and returns false with the text untouched.
          val nookSpans: Array<ReplacementTextSpan>? =
            editable.getSpans(start, end, ReplacementTextSpan::class.java)
          if (nookSpans != null && nookSpans.isNotEmpty()) {
            for (nookSpan: ReplacementTextSpan in nookSpans) {
              val startForSpan: Int = editable.getSpanStart(nookSpan)
              val endForSpan: Int = editable.getSpanEnd(nookSpan)
              // The range grows to cover each span from its start to its end, so a span is never
              // left partly deleted.
              start = min(startForSpan, start)
              end = max(endForSpan, end)
            }

            // The clamps keep the delete inside the text even if the span bounds reach past the
            // range.
            val start2: Int = max(start, 0)
            val end2: Int = min(end, editable.length)
            // Bracketing the delete in a batch edit makes the input connection see it as a single
            // change.
            connection.beginBatchEdit()
            editable.delete(start2, end2)
            connection.endBatchEdit()
            return true
          }
        }
      }
      return false
    }
  }
}
