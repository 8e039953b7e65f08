package app.model2

/** How the user signed in (or is signing in). */
enum class AuthMethod {
    EMAIL,
    PHONE_NUMBER,
    GOOGLE,
    MICROSOFT,
    TOKEN;

    companion object {
        /** Phone sign-in, whose code comes by SMS: the same method as [PHONE_NUMBER]. */
        @JvmField
        val PHONE: AuthMethod = PHONE_NUMBER

        @JvmField
        val SMS: AuthMethod = PHONE_NUMBER
    }
}
