package event

/**
 * Posted on EventBus after the local page switched city and refreshed itself: url is the request_url of the tab it
 * showed (empty without tabs), so the feed tabs that did not just refresh reload their lists for the new city.
 */
class CityChangeEvent(val url: String)
