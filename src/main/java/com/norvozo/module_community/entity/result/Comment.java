package com.norvozo.module_community.entity.result;

import com.tool.common.entity.response.ProguardKeep;

import java.util.List;

/** A comment or reply on a dynamic; meLike 1 = liked by me. */
public class Comment implements ProguardKeep {
    private String commentsId;
    private String trendsId;
    private String userId;
    private String imFaceUrl;
    private String nickname;
    private String parentCommentNickname;
    private String content;
    private String createTime;
    private String city;
    private Boolean isTop;
    private Boolean isAuthor;
    private Boolean isOrgan;
    private Boolean isBoZhu;
    private Boolean isVip;
    private Integer likeNum;
    private Integer meLike;
    private Long replyNum;
    private List<FileInfo> files;

    /** Likes (true) or unlikes the comment locally, keeping likeNum in step. */
    public void like(boolean like) {
        int num = likeNum == null ? 0 : likeNum;
        meLike = like ? 1 : 0;
        likeNum = Math.max(0, num + (like ? 1 : -1));
    }

    public String getCommentsId() { return commentsId; }
    public void setCommentsId(String commentsId) { this.commentsId = commentsId; }
    public String getTrendsId() { return trendsId; }
    public void setTrendsId(String trendsId) { this.trendsId = trendsId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getImFaceUrl() { return imFaceUrl; }
    public void setImFaceUrl(String imFaceUrl) { this.imFaceUrl = imFaceUrl; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getParentCommentNickname() { return parentCommentNickname; }
    public void setParentCommentNickname(String parentCommentNickname) { this.parentCommentNickname = parentCommentNickname; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public boolean isTop() { return Boolean.TRUE.equals(isTop); }
    public void setTop(Boolean top) { isTop = top; }
    public boolean isAuthor() { return Boolean.TRUE.equals(isAuthor); }
    public boolean isOrgan() { return Boolean.TRUE.equals(isOrgan); }
    public boolean isBoZhu() { return Boolean.TRUE.equals(isBoZhu); }
    public boolean isVip() { return Boolean.TRUE.equals(isVip); }
    public Integer getLikeNum() { return likeNum; }
    public void setLikeNum(Integer likeNum) { this.likeNum = likeNum; }
    public Integer getMeLike() { return meLike; }
    public void setMeLike(Integer meLike) { this.meLike = meLike; }
    public Long getReplyNum() { return replyNum; }
    public void setReplyNum(Long replyNum) { this.replyNum = replyNum; }
    public List<FileInfo> getFiles() { return files; }
    public void setFiles(List<FileInfo> files) { this.files = files; }

    public static class FileInfo implements ProguardKeep {
        public String url;
        public String thumbnailUrl;
    }
}
