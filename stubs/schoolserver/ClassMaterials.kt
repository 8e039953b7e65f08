// The classes' materials on the stand-in school server: a class's room keeps its materials in a folder of the document
// library, served by the same directories/ and inodes/ routes as the district's documents. The folder's id is the
// number the room's id ends with; the class's settings turn materials on for the classes that have such a room.
package schoolserver

import java.time.Instant
import java.time.temporal.ChronoUnit

object ClassMaterials {
    /** Each class's room (the classes' "roomId"). */
    val rooms = mapOf(Seed.CLASS_ID to "classrooms:100")

    private fun ago(days: Long) = Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()

    /** The rooms' folders and files, each room's folder a root of its own. */
    val nodes = listOf(
        Node(100, null, "Grade 4B - Ms. Lopez", true, createdAt = ago(30)),
        Node(101, 100, "Science Project", true, createdAt = ago(20)),
        Node(102, 100, "Reading Log.pdf", false, "application/pdf", "%PDF-1.4\n% Reading log\n%%EOF\n".toByteArray(), createdAt = ago(15)),
        Node(103, 101, "Project Rubric.txt", false, "text/plain", "Plan, build, explain.\n".toByteArray(), createdAt = ago(10)))
}
