package trends

/** A dynamic whose privacy (1 public, 2 private) changed on its detail page. */
class DynamicChangeInfo(val trendsId: String, val privacySetting: Int?)

/** A dynamic whose collect state (1 collected) changed on its detail page. */
class DraftChangeInfo(val trendsId: String, val meCollect: Int?)
