package models

/** An item of an [repos.ItemRepository], found by its [id]. */
interface Item {
    val id: Long
}
