package entity

import model.DraftItem

/** An article as the editor hands it to the preview: title, topics and the HTML body. */
class ArticleDetail(var title: String?, var topics: List<DraftItem.Topic>?, var content: String?)
