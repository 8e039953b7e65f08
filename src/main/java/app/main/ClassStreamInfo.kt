package app.main

class ClassStreamInfo(
    override val classId: String,
    val streamId: String,
    override val name: String?,
) : app.main.ClassInfoBase()
