/*
 * Wraps a one-argument lambda as a LiveData Observer whose equality and hash come from the wrapped
 * function.
 */
package app.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ConsumerFunctionAdapter(
    val arity: Int,
    val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any object that is both Observer and FunctionAdapter with the same delegate;
        // arity is not compared.
        return (other is Observer<*>) &&
                (other is FunctionAdapter) &&
                function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
