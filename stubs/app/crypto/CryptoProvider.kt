// Stands in for Tink's engine factory wrapper (R8 merged it; tink's real one is internal): getInstance
// returns the JCE engine (Mac, Cipher...) for an algorithm, from the given provider or the default one.
package app.crypto

import java.security.Provider

interface CryptoProvider {
    fun getInstance(algorithm: String, provider: Provider?): Any?
}
