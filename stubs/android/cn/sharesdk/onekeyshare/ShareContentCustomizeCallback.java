// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, Mob's own repository, not served): lets the caller adjust the parameters per platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
