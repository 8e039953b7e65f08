package app.repository

import app.data.StreamsRemoteSource

/** The repository of a school section's information stream; its posts come from [remoteSource]. */
class InformationRepository(val remoteSource: StreamsRemoteSource)
