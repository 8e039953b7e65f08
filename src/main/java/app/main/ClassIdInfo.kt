package app.main

class ClassIdInfo(
    override val classId: String,
    override val name: String?,
) : app.main.ClassInfoBase()
