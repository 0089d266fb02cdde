package model

import entity.UserItem

/** One follow list as a page loaded it: its tab type (3 friends, 1 follows, 2 fans) and its users. */
class FollowData(val type: Int, val list: List<UserItem>?)
