// Stands in for Play services measurement's tag script runtime (its interpreter for Google Tag Manager
// scripts) under the short names R8 gave its classes; the library ships it obfuscated under other names
// (zzbl...), so its members can't be told one for one. No tag script is run here: the operators are
// registered and a statement evaluates to the value it holds.
// E_2: the script operators; s_2: one group of operators (a: its operators); x2_2: the "require" registry
// (a: its modules by name); c4_2: the "require" function value; b0_2: the "internal.platform" module;
// g_2: a number value; D1_2: one statement; m2_2.c: a statement's value; N_2.h: a scope's clean-up after a
// statement; q_2 and o_2: a function call and a command value, which the operator registry evaluates.
package com.google.android.gms.internal.measurement

enum class E_2 {
    ADD, AND, APPLY, ASSIGN, BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT, BITWISE_UNSIGNED_RIGHT_SHIFT, BITWISE_XOR, BLOCK, BREAK, CASE, CONST, CONTINUE, CREATE_ARRAY, CREATE_OBJECT, DEFAULT, DEFINE_FUNCTION, DIVIDE, EQUALS, EXPRESSION_LIST, FN, FOR_IN, FOR_IN_CONST, FOR_IN_LET, FOR_LET, FOR_OF, FOR_OF_CONST, FOR_OF_LET, GET, GET_INDEX, GET_PROPERTY, GREATER_THAN, GREATER_THAN_EQUALS, IDENTITY_EQUALS, IDENTITY_NOT_EQUALS, IF, LESS_THAN, LESS_THAN_EQUALS, MODULUS, MULTIPLY, NEGATE, NOT, NOT_EQUALS, NULL, OR, POST_DECREMENT, POST_INCREMENT, PRE_DECREMENT, PRE_INCREMENT, QUOTE, RETURN, SET_PROPERTY, SUBTRACT, SWITCH, TERNARY, TYPEOF, UNDEFINED, VAR, WHILE
}

class s_2(@JvmField val group: Int) {
    @JvmField
    val a: MutableSet<E_2> = LinkedHashSet()
}

class x2_2 {
    @JvmField
    var a: Any? = null
}

class c4_2(@JvmField val registry: x2_2) : n_2()

class b0_2 : n_2()

class g_2(@JvmField val value: Double) : n_2()

open class D1_2(@JvmField val value: n_2 = n_2.n)

open class q_2 : n_2()

open class o_2 : n_2()

object m2_2 {
    @JvmStatic
    fun c(statement: D1_2): n_2 = statement.value
}

object N_2 {
    @JvmStatic
    fun h(scope: Any?) {}
}
