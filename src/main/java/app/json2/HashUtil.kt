/*
 * Groups static helpers around integer token codes and string building. tokenName names codes 1 to
 * 12, and the classifiers accept only part of that range, throwing NullPointerException for other
 * codes. The remaining methods share no state: they combine hashes, build, format or check
 * strings, and call MessageBuilder and SessionState methods in a fixed order.
 */
package app.json2

import app.messages.MessageState
import app.support.Failures
import app.helpers.MessageBuilder
import app.helpers.SessionState
import app.helpers.MessageSource
import kotlin.reflect.KMutableProperty1
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import org.jsoup.helper.ValidationException
import java.util.Locale

object HashUtil {

    /**
     * Codes 2 to 5 (END_ARRAY, BEGIN_OBJECT, END_OBJECT and NAME in tokenName) give true, and
     * codes 1 and 6 to 8 give false. Any other code throws NullPointerException, including 9 to
     * 12.
     */
    @JvmStatic
    fun isStructuralToken(token: Int): Boolean =
        when (token) {
            1 -> false
            2 -> true
            3 -> true
            4 -> true
            5 -> true
            6 -> false
            7 -> false
            8 -> false
            else -> throw NullPointerException()
        }

    /**
     * Only 4 and 5 (END_OBJECT, NAME) give true and 1 to 3 give false. Any other value throws,
     * even a named code such as 6.
     */
    @JvmStatic
    fun isObjectEndOrName(token: Int): Boolean {
        if (token == 1 || token == 2 || token == 3) {
            return false
        }
        if (token == 4) {
            return true
        }
        if (token == 5) {
            return true
        }
        throw NullPointerException()
    }

    /**
     * Codes 1 to 5 map to 0 to 4, and code 6 maps to 99.
     */
    @JvmStatic
    fun tokenToIndex(token: Int): Int {
        return when (token) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 99
            else -> throw NullPointerException()
        }
    }

    /**
     * Int arithmetic wraps on overflow. For example, a state hash of 10 with p0 3 and p1 31 gives
     * (10 + 3) * 31 = 403.
     */
    @JvmStatic
    fun hashCombine(p0: Int, p1: Int, p2: MessageState): Int =
        (p2.hashCode() + p0) * p1

    @JvmStatic
    fun hashCombineString(p0: String, p1: Int, p2: Int): Int =
        (p0.hashCode() + p1) * p2

    @JvmStatic
    fun mutablePropertyOf(kclass: Class<*>, name: String, signature: String, mutable: Int): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(kclass, name, signature, mutable))

    @JvmStatic
    fun prepareBuilder(message: MessageSource): MessageBuilder {
        val builder: MessageBuilder = message.newBuilder()
        builder.flush()
        builder.rewind()
        return builder
    }

    /**
     * A null b throws NullPointerException. Otherwise, for example, a 5 and b 2 give 7.
     */
    @JvmStatic
    fun addBoxed(a: Int, b: Int?): Int? =
        b!! + a

    /**
     * Puts the number between the strings: 7, "a", "b" gives "a7b".
     */
    @JvmStatic
    fun concatWithInt(p0: Int, p1: String, p2: String): String =
        StringBuilder(p1).append(p0).append(p2).toString()

    @JvmStatic
    fun concat3(p0: String, p1: String, p2: String): String =
        StringBuilder(p0).append(p1).append(p2).toString()

    @JvmStatic
    fun appendIntAndString(p0: StringBuilder, p1: Int, p2: String): String {
        p0.append(p1)
        p0.append(p2)
        return p0.toString()
    }

    @JvmStatic
    fun appendStringAndChar(p0: StringBuilder, p1: String, p2: Char): String {
        p0.append(p1)
        p0.append(p2)
        return p0.toString()
    }

    /**
     * copyOf truncates args to count entries, or pads with nulls if count is larger. A negative
     * count or a null p2 throws.
     */
    @JvmStatic
    fun formatArgs(args: Array<Any?>, count: Int, p2: String?, p3: String?): String {
        return String.format(p2!!, *args.copyOf(count))
    }

    @JvmStatic
    fun newStringBuilder(initial: String): StringBuilder =
        StringBuilder().append(initial)

    // Fails with the given expression text when p0 is null.
    @JvmStatic
    fun newCheckedBuilder(p0: String?, p1: String?): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(p0, p1)
        return StringBuilder()
    }

    /**
     * Only zero counts as missing; name "id" gives "The parameter 'id' must not be null."
     */
    @JvmStatic
    fun requireParameter(p0: Int, name: String) {
        if (p0 == 0) {
            throw ValidationException(concat3("The parameter '", name, "' must not be null."))
        }
    }

    @JvmStatic
    fun finishAndReset(target: SessionState) {
        target.currentBuilder().flush()
        target.resetSession()
    }

    @JvmStatic
    fun appendFour(p0: StringBuilder, p1: Int, p2: String, p3: String, p4: String) {
        p0.append(p1)
        p0.append(p2)
        p0.append(p3)
        p0.append(p4)
    }

    /**
     * Lowercases p0 with the required locale and compares it with p3 only. A null p3 gives false.
     */
    @JvmStatic
    fun equalsLowerCase(p0: String, p1: Locale?, p2: String?, p3: String?): Boolean {
        val lower: String = p0.lowercase(p1!!)
        return p3 == lower
    }

    /**
     * Failures.report gets the appendFour text, and NullPointerException follows whenever that
     * call returns.
     */
    @JvmStatic
    fun appendAndFail(p0: StringBuilder, p1: Int, p2: String, p3: String, p4: String) {
        p0.append(p1)
        p0.append(p2)
        p0.append(p3)
        p0.append(p4)
        Failures.report(p0.toString())
        throw NullPointerException()
    }

    /**
     * Codes outside 1 to 12 give the text "null" instead of throwing.
     */
    @JvmStatic
    fun tokenName(token: Int): String =
        when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "LONG"
            9 -> "BOOLEAN"
            10 -> "NULL"
            11 -> "END_DOCUMENT"
            12 -> "ANY"
            else -> "null"
        }
}
