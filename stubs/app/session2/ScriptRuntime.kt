// Stands in for two classes of Play services measurement's tag script runtime (the interpreter for Google
// Tag Manager scripts, shipped obfuscated by the library) that SessionHelper builds: the operator registry
// (the groups of operators by operator) and a scope of names. No tag script is run here: registering keeps
// the groups, evaluating hands back the value as it is.
package app.session2

import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.s_2

class OperatorRegistry(@JvmField val capacity: Int, @JvmField val strict: Boolean) {
    @JvmField
    var handlers: HashMap<Any?, Any?> = HashMap()

    @JvmField
    var defaultGroup: s_2? = null

    fun register(group: s_2) {
        for (operator: E_2 in group.a) {
            handlers[operator] = group
        }
    }

    fun evaluate(scope: ScriptScope, value: n_2): n_2 = value
}

class ScriptScope(@JvmField val parent: ScriptScope?, @JvmField val registry: OperatorRegistry) {
    private val values = HashMap<String, n_2>()

    fun createChild(): ScriptScope = ScriptScope(this, registry)

    fun define(name: String, value: n_2) {
        values[name] = value
    }
}
