package streams

/** A use case over the class streams (StreamsDataSource: pages of a class's stream and stream syncs). */
interface StreamsUseCase
