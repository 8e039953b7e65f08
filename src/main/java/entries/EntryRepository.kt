package entries

/** Entries shown as models (app.flow.FlowCollectorBridge, case 12): [mapper] makes each entry's model. */
class EntryRepository(val mapper: EntryMapper)

/** Makes an entry's model from its name and id. */
fun interface EntryMapper {
    fun toModel(name: String, id: String): Any?
}
