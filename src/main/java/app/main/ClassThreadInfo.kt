/*
 * Class info that adds a required thread id to the class and ward ids.
 */
package app.main

class ClassThreadInfo(
    override val classId: String,
    val threadId: String,
    override val wardId: String?,
) : app.main.ClassInfoBase()
