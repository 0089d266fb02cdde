package com.tool.common.manager.event

import event.FollowChangedEvent

/** EventBus message carrying a follow change, for every page that shows that user's follow button. */
class FollowChangedMessage(val event: FollowChangedEvent)
