package app.forms4

import kotlin.jvm.internal.Lambda
import java.util.Locale

class RumEventMapperLambda(val caseIndex: Int, val capturedValue: Any) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        1 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        2 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        3 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        4 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        5 -> "RUM feature receive an event of unsupported type=%s.".format(Locale.US, capturedValue.javaClass.canonicalName)
        6 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        7 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        8 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        9 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        10 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        11 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        12 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        13 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        14 -> "RumEventMapper: there was no EventMapper assigned for RUM event type: %s".format(Locale.US, capturedValue.javaClass.simpleName)
        15 -> "RumEventMapper: the returned mapped ViewEvent was null. The original event object will be used instead: %s".format(Locale.US, capturedValue)
        16 -> "RumEventMapper: the returned mapped object was null. This event will be dropped: %s".format(Locale.US, capturedValue)
        17 -> "RumEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s".format(Locale.US, capturedValue)
        18 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        19 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        20 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        21 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        22 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        23 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        24 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        25 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        26 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        27 -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
        28 -> ((capturedValue as Bl.e_2<*>).value as h2.r0_2).j()
        else -> (((capturedValue as Bl.e_2<*>).value as h2.r0_2) as? h2.r_2)?.f() ?: j2.a_2.b
    }

}
