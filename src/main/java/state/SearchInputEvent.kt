package state

/** A search the user ran: the text and the result page it is for (1 comprehensive, 2 users). */
class SearchInputEvent(val text: String?, val searchType: Int)
