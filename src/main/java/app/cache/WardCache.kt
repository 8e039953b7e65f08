package app.cache

import kotlinx.coroutines.flow.MutableStateFlow

/** The ward (the guardian's child) selected in this session: its user id, null until one is selected or loaded (app.ward2.WardStore). */
class WardCache {
    val state = MutableStateFlow<String?>(null)
}
