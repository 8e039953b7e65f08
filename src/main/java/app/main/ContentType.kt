package app.main

/** The kind of class content a push notification opens, told by the notification's content type. */
enum class ContentType(vararg types: String) {
    MESSAGE("message", "messages", "chat_message"),
    CLASSWORK("classwork", "assignment"),
    STREAM("stream", "announcement");

    val types: List<String> = types.toList()
}
