package app.chat2

// What the thread screen shows (ThreadStateCollector switches on the ordinal): choosing the recipients of a
// new thread, an open thread, a thread being loaded, or closing (the classroom thread's sheet is dismissed).
enum class ThreadMode {
    NEW_THREAD,
    THREAD,
    LOADING,
    CLOSE,
}
