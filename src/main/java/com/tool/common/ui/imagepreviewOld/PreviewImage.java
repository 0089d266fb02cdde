/*
 * Serializable url and title of one previewed image; the whole list travels as a single intent
 * extra.
 */
package com.tool.common.ui.imagepreviewOld;

import java.io.Serializable;

/**
 * 预览图片信息
 */
public class PreviewImage implements Serializable {
    public PreviewImage(String url, String title){
        this.url = url;
        this.title = title;
    }
    public String title;
    public String url;
}
