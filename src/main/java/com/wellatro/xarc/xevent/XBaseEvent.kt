package com.wellatro.xarc.xevent

/**
 * The event XeventManager posts is app.cache.BaseEvent, so subscribers of either name receive it.
 */
typealias XBaseEvent = app.cache.BaseEvent
