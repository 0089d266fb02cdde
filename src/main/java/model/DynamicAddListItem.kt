package model

/** One cell of the post editor's media grid: item type 0 the add cell, 1 an image, 2 a video. */
class DynamicAddListItem<T>(override val itemType: Int, val data: T) : ListItemBase
