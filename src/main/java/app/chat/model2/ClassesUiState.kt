package app.chat.model2

import app.schedule.ClassInfo

/**
 * A one-shot value handed from a view model to its screen (the selected class, a message, a
 * navigation signal): read once with [getContentIfNotHandled] (or one of its other names), or
 * looked at any number of times through [classInfo] and the other peeking properties.
 */
open class ClassesUiState(
    @JvmField val classInfo: Any?,
    isShowTransparency: Boolean = false,
) {
    /** True once the content has been handed out by one of the consuming calls. */
    var isShowTransparency: Boolean = isShowTransparency
        private set

    val hasBeenHandled: Boolean
        get() = isShowTransparency

    // Peeking views of the content, under the names the callers use.
    @JvmField val content: Any? = classInfo
    @JvmField val value: Any? = classInfo
    val state: Any? get() = classInfo
    val item: Any? get() = classInfo
    val message: Any? get() = classInfo
    val isError: Boolean? get() = classInfo as? Boolean
    val data: ClassInfo get() = classInfo as ClassInfo

    /** The class (a rooms class's materials folder) the state holds, as the documents screens read it. */
    val selectedClassOrFolder: ClassInfo get() = data

    /** Whether the documents are a class's materials ("file mode"): a class is selected. */
    fun isEnabled(): Boolean = (classInfo as? ClassInfo)?.folderId?.isNotEmpty() == true

    /** Returns the content the first time it is asked for, null after that. */
    fun getContentIfNotHandled(): Any? {
        if (isShowTransparency) return null
        isShowTransparency = true
        return classInfo
    }

    fun peekContent(): Any? = classInfo

    // The same consuming call under the other names the callers use.
    fun a(): Any? = getContentIfNotHandled()
    fun content(): Any? = getContentIfNotHandled()
    fun value(): Any? = getContentIfNotHandled()
    fun getValue(): Any? = getContentIfNotHandled()
    fun getClassInfo(): Any? = getContentIfNotHandled()
    fun getCurrent(): Any? = getContentIfNotHandled()
    fun consumeSection(): Any? = getContentIfNotHandled()

    override fun toString(): String = "ClassesUiState(content=$classInfo, handled=$isShowTransparency)"
}
