package app.schedule

/** The tabs of a class ("room") screen; LOGIN stands for "no tab, sign in again". */
enum class ClassTabType {
    STREAMS,
    CLASSWORK,
    MATERIALS,
    MESSAGES,
    BEHAVIOR,
    FORMS,
    CLASS_INFO,
    LOGIN,
}
