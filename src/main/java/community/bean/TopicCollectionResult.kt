package community.bean

import community.entity.TopicCollectionListData

/** A topic collection page answer: the tab position that asked, and the page (null on failure). */
class TopicCollectionResult(val position: Int, val data: TopicCollectionListData?)
