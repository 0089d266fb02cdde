package check

import community.entity.ChannelItem

/** The user's saved channels; checked is true once a selection was saved. */
class ChannelCheckResult(var checked: Boolean, var channelList: List<ChannelItem>)
