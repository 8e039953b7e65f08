// Stands in for the argument check a library's constructor makes (merged into app.layout.ConfigHolder's
// kind 1, app.chat.mapper2.MessageMapper.validate): a null source is refused.
package app.chat.mapper2

object MessageMapper {
    @JvmStatic
    fun validate(source: Any?) {
        requireNotNull(source) { "source" }
    }
}
