/*
 * Mutable holder made of getters and setters. A second set of getters reads the same fields under
 * other names, and a few read through the picked LocalMedia, so their value depends on media being
 * set. No method keeps the fields consistent with each other; for example, uploaded, url and
 * fileId are set independently.
 */
package entity;

import com.luck.picture.lib.entity.LocalMedia;

import media.MediaInfo;

/**
 * A picture or video of the post editor on its way to the server: the picked file (media, and a video's cover) and
 * what the upload (op 7001, then the signed URL) gives back. isRemote files are already on the server (mediaInfo).
 */
public class UploadMediaFile {
    /**
     * Null when the empty constructor is used; getSize, getDuration and getUniqueKey then return
     * null.
     */
    private LocalMedia media;
    /**
     * Read only by getCoverPath, which returns null when no cover was set.
     */
    private LocalMedia coverMedia;
    private String acl;
    private String fileName;
    private String uploadTime;
    private String fileMd5;
    private String fileExt;
    private String resourceType;
    private int width;
    private int height;
    private String filePath;
    private String fileId;
    private String url;
    private String coverUrl;
    /**
     * uploaded and isRemote start false, while isSelected starts true, so a new file counts as
     * selected until setSelected(false) is called.
     */
    private boolean uploaded;
    private boolean isSelected = true;
    private boolean isRemote;
    private MediaInfo mediaInfo;

    public UploadMediaFile() {
    }

    public UploadMediaFile(LocalMedia media) {
        this.media = media;
    }

    public LocalMedia getMedia() { return media; }
    public void setMedia(LocalMedia media) { this.media = media; }
    public LocalMedia getCoverMedia() { return coverMedia; }
    public void setCoverMedia(LocalMedia coverMedia) { this.coverMedia = coverMedia; }
    public String getAcl() { return acl; }
    public void setAcl(String acl) { this.acl = acl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getUploadTime() { return uploadTime; }
    public void setUploadTime(String uploadTime) { this.uploadTime = uploadTime; }
    public String getFileMd5() { return fileMd5; }
    public void setFileMd5(String fileMd5) { this.fileMd5 = fileMd5; }
    public String getFileExt() { return fileExt; }
    public void setFileExt(String fileExt) { this.fileExt = fileExt; }
    public String getResourceType() { return resourceType; }
    public void setResourceType(String resourceType) { this.resourceType = resourceType; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean getUploaded() { return uploaded; }
    public void setUploaded(boolean uploaded) { this.uploaded = uploaded; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public boolean isRemote() { return isRemote; }
    public void setRemote(boolean remote) { isRemote = remote; }
    public MediaInfo getMediaInfo() { return mediaInfo; }
    public void setMediaInfo(MediaInfo mediaInfo) { this.mediaInfo = mediaInfo; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    /** The server's names for the same facts, as the publish helpers read them. */
    public String getId() { return fileId; }
    /**
     * getName, getType, getPath and getFormat return fileName, resourceType, filePath and fileExt
     * unchanged.
     */
    public String getName() { return fileName; }
    public String getType() { return resourceType; }
    public String getPath() { return filePath; }
    /**
     * Returns filePath, not the picked file's path that getUniqueKey returns; the two agree only
     * if filePath was set to that path.
     */
    public String getKey() { return filePath; }
    public String getFormat() { return fileExt; }
    /**
     * Same value as getFormat.
     */
    public String getExtension() { return fileExt; }
    public String getCoverUrl() { return coverUrl; }
    /**
     * Reads the cover's LocalMedia directly and does not consult coverUrl.
     */
    public String getCoverPath() { return coverMedia == null ? null : coverMedia.getAvailablePath(); }
    /**
     * Boxed Long, so a missing media gives null rather than 0; a caller that unboxes it to long
     * gets a NullPointerException in that case.
     */
    public Long getSize() { return media == null ? null : media.getSize(); }
    public Long getDuration() { return media == null ? null : media.getDuration(); }

    /** The picked file's path: the same key as the editor cell's DynamicAddItemBean.key. */
    public String getUniqueKey() { return media == null ? null : media.getAvailablePath(); }
}
