/*
 * Class info that adds a required stream id to the class and ward ids.
 */
package app.main

class ClassStreamInfo(
    override val classId: String,
    val streamId: String,
    override val wardId: String?,
) : app.main.ClassInfoBase()
