// Stands in for Tink's EngineFactory.EngineWrapper (internal to tink): getInstance returns the JCE engine
// (Cipher, Signature...) for an algorithm, from the given provider or the default one.
package app.crypto

import java.security.Provider

interface EngineFactory {
    fun getInstance(algorithm: String?, provider: Provider?): Any
}
