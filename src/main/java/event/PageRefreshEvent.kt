package event

/** Posted on EventBus when the order list pages are to load their data again. */
class PageRefreshEvent
