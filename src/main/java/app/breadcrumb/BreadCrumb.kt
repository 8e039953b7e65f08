package app.breadcrumb

/** One folder of the documents screen's bread crumbs: its id and the name its tab shows. */
data class BreadCrumb(val id: Long, val name: String)
