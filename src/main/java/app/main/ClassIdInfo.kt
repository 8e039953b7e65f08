/*
 * Class info identified by its class id and an optional ward id.
 */
package app.main

class ClassIdInfo(
    override val classId: String,
    override val wardId: String?,
) : app.main.ClassInfoBase()
