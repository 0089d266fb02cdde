/*
 * Serializable description of one preview image: a remote url with an optional higher-resolution
 * originUrl, or a local file path marked by isLocalImg, passed through Intent and Bundle extras.
 */
package com.tool.common.ui.imagepreview;

import java.io.Serializable;

public class PreviewImage implements Serializable {

    public String url;

    public String originUrl;

    public boolean isLocalImg;

    public String localFilePath;

    public PreviewImage(String url) {
        this.url = url;
    }

    public PreviewImage(String url, String originUrl) {
        this.url = url;
        this.originUrl = originUrl;
    }

    public PreviewImage(boolean isLocalImg, String localFilePath) {
        this.isLocalImg = isLocalImg;
        this.localFilePath = localFilePath;
    }
}
