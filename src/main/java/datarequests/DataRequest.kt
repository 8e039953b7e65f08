package datarequests

/** A request a remote data source serves (FeedRenderer case 11 hands one to RemoteDataSource.fetch). */
interface DataRequest
