package app.main

class ClassThreadInfo(
    override val classId: String,
    val threadId: String,
    override val name: String?,
) : app.main.ClassInfoBase()
