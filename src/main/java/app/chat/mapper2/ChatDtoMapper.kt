package app.chat.mapper2

/**
 * Mapper the DI factory builds for several features (the release build merged them); [variant] tells which. The
 * forms v2 list's pager holds one (FormsDataSourceFactory); its items are mapped where they are loaded.
 */
class ChatDtoMapper(val variant: Int)
