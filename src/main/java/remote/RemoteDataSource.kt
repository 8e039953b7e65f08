package remote

/** A remote data source TaggedAdapter (kind 13) holds as its delegate; no member of it is called. */
interface RemoteDataSource
