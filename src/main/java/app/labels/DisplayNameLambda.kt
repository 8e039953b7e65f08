package app.labels

import app.adapter.AdapterEntry

internal class DisplayNameLambda(
    private val kind: Int,
    private val owner: AdapterEntry
) : Function0<Any?> {

    // kind 0: name with the prefix put in front unless it already starts with it; otherwise: last segment of the qualified name
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val name = owner.name
                // A blank prefix leaves the name as is. With prefix "Ward", "Ward 3" stays
                // unchanged and "3" becomes "Ward 3".
                if (owner.prefix().isBlank() ||
                    name.startsWith(owner.prefix())) name
                else "${owner.prefix()} $name"
            }
            else ->
                owner.qualifiedName.split('.').last()
        }
}
