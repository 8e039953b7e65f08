package app.repository

import app.helpers.RemoteDataMapper
import javax.inject.Inject

/** The class streams' repository: the stream pages, syncs and details come from its remote data source. */
class StreamsRepository @Inject constructor(val remoteDataSource: RemoteDataMapper)
