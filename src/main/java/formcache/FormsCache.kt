package formcache

import app.forms.FormV2

/** The forms (v2) fetched so far, by id (FormRepository fills it after each page it loads). */
class FormsCache {
    val formsById: MutableMap<String, FormV2> = LinkedHashMap()
}
