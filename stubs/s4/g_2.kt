// Stands in for a class of Amplitude's core (s4 is that package, see h_2) that the merged lambda class
// app.chat.mapper.MappingFunction (21) fills: its four members b..e added to its list a. Which class of the SDK
// (not served; see amplitude/) it is can't be told from that one use, so it holds just those members.
package s4

class g_2(
    @JvmField val a: MutableList<Any?> = ArrayList(),
    @JvmField val b: Any? = null,
    @JvmField val c: Any? = null,
    @JvmField val d: Any? = null,
    @JvmField val e: Any? = null,
)
