package common

/** The home forms' response parser (ProviderFactory case 51 builds it as ResponseParser(8), the release build's variant int). */
class ResponseParser(@JvmField val variant: Int)
