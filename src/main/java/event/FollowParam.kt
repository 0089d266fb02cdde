package event

/** Who was followed or unfollowed, carried by AppEvents.FollowEvent. */
class FollowParam {
    var userId: String? = null
    var follow: Boolean = false
}
