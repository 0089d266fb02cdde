package model

/** The articles of the community home (op 7067, data.articleList). */
class ArticleList : ArrayList<DraftItem>()
