package ext

import com.google.gson.JsonObject

/**
 * The "nextPage" number of a paged response: the page to load next, 0 when the list has ended or
 * the field is absent or null.
 */
val JsonObject.isNextPage: Int
    get() {
        val nextPage = get("nextPage")
        return if (nextPage == null || nextPage.isJsonNull) 0 else nextPage.asInt
    }
