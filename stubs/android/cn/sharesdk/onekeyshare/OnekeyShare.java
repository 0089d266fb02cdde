// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, Mob's own repository, not served). There is no share host here:
// show() runs the customize callback, hands title, text and link to the system share sheet and reports the share as done.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private String platform, title, text, url, site, imageUrl, filePath;
    private Bitmap imageData;
    private boolean silent, disappearShareToast, ssoDisabled;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) { this.platform = platform; }

    public void setTitle(String title) { this.title = title; }

    public void setText(String text) { this.text = text; }

    public void setUrl(String url) { this.url = url; }

    public void setSite(String site) { this.site = site; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setImageData(Bitmap imageData) { this.imageData = imageData; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public void setSilent(boolean silent) { this.silent = silent; }

    public void setDisappearShareToast(boolean disappear) { this.disappearShareToast = disappear; }

    public void disableSSOWhenAuthorize() { this.ssoDisabled = true; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { this.customizeCallback = callback; }

    public void show(Context context) {
        // The platform set by setPlatform only reaches the customize callback, and the chooser
        // offers every app, whereas OnekeyShare with a platform shares straight to it.
        Platform target = new Platform(platform);
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) customizeCallback.onShare(target, params);
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{text, url, filePath}) {
            if (!TextUtils.isEmpty(part)) body.append(body.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body.toString());
        context.startActivity(Intent.createChooser(send, site).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // onComplete fires as soon as the chooser starts; ShareSDK reports after the platform
        // answers and can call onCancel or onError instead.
        if (callback != null) callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
    }
}
