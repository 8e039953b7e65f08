package models

/** A named entry of an [entries.EntryRepository], mapped to its model from its name and id. */
interface Entry {
    val id: String
    val name: String
}
