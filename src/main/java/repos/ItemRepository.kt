package repos

import source.ItemSource

/** Items looked up by id (app.flow.FlowCollectorBridge, case 7): loaded from [source] each time. */
class ItemRepository(val source: ItemSource)
