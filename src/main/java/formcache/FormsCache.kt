package formcache

import app.forms.FormV2

/** The forms (v2) fetched so far, by id (FormRepository fills it after each page it loads). */
class FormsCache {
    val formsById: MutableMap<String, FormV2> = LinkedHashMap()

    /** The same forms by id, as FormsV2RepositoryAdapter reads them. */
    val forms: Map<String, FormV2> get() = formsById
}
