package entity

/** The words searched in the community, newest first (cached as JSON under "DYNAMIC_SEARCH_CACHE_KEY"). */
class SearchHistory {
    var words: MutableList<String>? = null
}
