package event

/** The signed-in user followed (followed = true) or unfollowed the user userId. */
class FollowChangedEvent {
    var userId: String? = null
    var followed: Boolean = false
}
