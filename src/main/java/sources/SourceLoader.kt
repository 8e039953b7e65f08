package sources

import app.helpers.CodecProbeFactory

/** The home cards' loader (ProviderFactory case 30): the cards' service and their mapper. */
class SourceLoader(
    val mapper: CodecProbeFactory,
    val service: SourceService,
)
