package shareparam;

/** What the topic share dialog shares: the topic's page link, title and id. */
public class TopicShareParam {
    private String shareUrl;
    private String title;
    private String topicId;

    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
}
