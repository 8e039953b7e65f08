package remote

/** A remote service TaggedAdapter (kind 26) holds as its delegate; no member of it is called. */
interface RemoteService
