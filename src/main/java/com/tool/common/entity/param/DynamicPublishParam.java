/*
 * Holds one request body as plain nullable fields, with the picture or video files nested as a
 * MediaParamList of MediaParam entries plus a cover entry. Nothing is checked or defaulted: a
 * field not set stays null, and a setter only stores its value. The main class and MediaParam each
 * carry a second set of setters that write into the same fields as the first, so either naming
 * fills the same body, and when both names are used for one field the later call wins. Getters
 * return the stored objects themselves, so changing a list taken from a getter changes the body.
 */
package com.tool.common.entity.param;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of publishing a dynamic (ops 7004 / 7033 / 7069) or saving an article draft (7037).
 * publicFlag "1" public, "2" private; publishType 2 picture, 3 video, 4 article.
 */
public class DynamicPublishParam {
    private String trendsId;
    private String userId;
    private String subject;
    private String title;
    private String content;
    /**
     * Kept as a String, so the codes go out as text, not as numbers.
     */
    private String publicFlag;
    /**
     * A list of plain strings; null and an empty list stay distinct, since nothing turns one into
     * the other.
     */
    private List<String> topicList;
    private String poiTitle;
    /**
     * Coordinates are held as text, so whatever number format the caller chooses is passed on
     * unchanged.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    /**
     * Boxed so an unset type stays null rather than reading as 0.
     */
    private Integer publishType;
    private MediaParamList mediaParamList;
    private String personalRelease;
    private String channelId;
    private String channelName;
    private String userHead;

    public String getTrendsId() { return trendsId; }
    public void setTrendsId(String trendsId) { this.trendsId = trendsId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPublicFlag() { return publicFlag; }
    public void setPublicFlag(String publicFlag) { this.publicFlag = publicFlag; }
    public List<String> getTopicList() { return topicList; }
    public void setTopicList(List<String> topicList) { this.topicList = topicList; }
    public String getPoiTitle() { return poiTitle; }
    public void setPoiTitle(String poiTitle) { this.poiTitle = poiTitle; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public Integer getPublishType() { return publishType; }
    public void setPublishType(Integer publishType) { this.publishType = publishType; }
    public MediaParamList getMediaParamList() { return mediaParamList; }
    public void setMediaParamList(MediaParamList mediaParamList) { this.mediaParamList = mediaParamList; }
    public String getPersonalRelease() { return personalRelease; }
    public void setPersonalRelease(String personalRelease) { this.personalRelease = personalRelease; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getUserHead() { return userHead; }
    public void setUserHead(String userHead) { this.userHead = userHead; }

    /** The article editor's names for the same fields (one body for both editors). */
    public void setId(String id) { this.trendsId = id; }
    /**
     * setSubject("a") then setRemark("b") leaves subject as "b"; getSubject is the only way to
     * read it back.
     */
    public void setRemark(String remark) { this.subject = remark; }
    /**
     * Takes the same string codes as setPublicFlag, such as "1" or "2", and stores them unchanged.
     */
    public void setIsPublic(String isPublic) { this.publicFlag = isPublic; }
    /**
     * Takes the same numeric codes as setPublishType; passing null clears publishType.
     */
    public void setType(Integer type) { this.publishType = type; }
    /**
     * Stores the given object itself, so later changes to its media list show up in this body.
     */
    public void setMedia(MediaParamList media) { this.mediaParamList = media; }

    /** One uploaded picture or video of the dynamic. */
    public static class MediaParam {
        private String mediaId;
        /**
         * Same name and type as UploadInfo.fileId in the op 7001 answer, which is always non-empty
         * there when valid() is true.
         */
        private String fileId;
        private String fileName;
        private String mediaType;
        /**
         * Same name and type as UploadInfo.filePath in the op 7001 answer.
         */
        private String filePath;
        /**
         * Boxed, like width, height and duration, so an unknown value stays null instead of 0.
         */
        private Long size;
        private String fileKey;
        private Integer width;
        private Integer height;
        private Long duration;
        /**
         * coverUrl and coverPath are separate fields; setting one leaves the other as it was.
         */
        private String coverUrl;
        private String coverPath;
        private String format;
        private String extension;
        private String url;

        public String getMediaId() { return mediaId; }
        public void setMediaId(String mediaId) { this.mediaId = mediaId; }
        public String getFileId() { return fileId; }
        public void setFileId(String fileId) { this.fileId = fileId; }
        public String getFileName() { return fileName; }
        public void setFileName(String fileName) { this.fileName = fileName; }
        public String getMediaType() { return mediaType; }
        public void setMediaType(String mediaType) { this.mediaType = mediaType; }
        public String getFilePath() { return filePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public Long getSize() { return size; }
        public void setSize(Long size) { this.size = size; }
        public String getFileKey() { return fileKey; }
        public void setFileKey(String fileKey) { this.fileKey = fileKey; }
        public Integer getWidth() { return width; }
        public void setWidth(Integer width) { this.width = width; }
        public Integer getHeight() { return height; }
        public void setHeight(Integer height) { this.height = height; }
        public Long getDuration() { return duration; }
        public void setDuration(Long duration) { this.duration = duration; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public String getCoverPath() { return coverPath; }
        public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
        public String getFormat() { return format; }
        public void setFormat(String format) { this.format = format; }
        public String getExtension() { return extension; }
        public void setExtension(String extension) { this.extension = extension; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }

        /** Other names the editors use for mediaType, filePath and size. */
        public String getType() { return mediaType; }
        /**
         * Writes mediaType, the field getMediaType reads, so a type set here comes back from both
         * getters.
         */
        public void setType(String type) { this.mediaType = type; }
        /**
         * Writes filePath; after setPath("p"), getFilePath returns "p".
         */
        public void setPath(String path) { this.filePath = path; }
        /**
         * Writes size; after setMediaSize(10L), getSize returns 10.
         */
        public void setMediaSize(Long size) { this.size = size; }
    }

    /** The media of the dynamic and the one shown as its cover. */
    public static class MediaParamList {
        /**
         * Declared as ArrayList rather than List, so setMediaList accepts only an ArrayList.
         */
        private ArrayList<MediaParam> mediaList;
        /**
         * A MediaParam in its own right; nothing here ties it to an entry of mediaList.
         */
        private MediaParam coverItem;

        public ArrayList<MediaParam> getMediaList() { return mediaList; }
        public void setMediaList(ArrayList<MediaParam> mediaList) { this.mediaList = mediaList; }
        public MediaParam getCoverItem() { return coverItem; }
        public void setCoverItem(MediaParam coverItem) { this.coverItem = coverItem; }
        /**
         * Same as setCoverItem: both write coverItem, and the later call wins.
         */
        public void setCover(MediaParam cover) { this.coverItem = cover; }
    }
}
