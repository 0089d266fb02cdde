/*
 * Launches ShareSDK OnekeyShare shares to WeChat friends or Moments, either of a local file or of
 * the link and image in a ShareInfo. Each public share method builds a new OnekeyShare bound
 * silently to one platform. It registers a listener that forwards complete, cancel and error to
 * the optional callback field. It also installs a customize hook that sets the share type just
 * before sending: shareFile uses setTextShareType and shareContent uses customizeShareParams. The
 * listener reads the callback field when an event arrives, not when the share starts.
 */
package cn.com.peldaro.home.android.share;

import android.text.TextUtils;
import android.util.Log;

import model.ShareInfo;

import cn.com.peldaro.home.android.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvozo.util_base_module.utils.AppContext;
import com.mob.MobSDK;
import com.tool.common.util.AppConfig;
import com.tool.common.util.optional.Maybe;

import java.util.HashMap;

public class ShareHelper {

    /**
     * Optional listener used by every share started from this helper; when it is null, events are
     * only logged in debug builds.
     */
    private ShareCallback callback;


    /**
     * 文件分享时设置分享类型
     *
     * @param platform
     * @param paramsToShare
     */
    private static void setTextShareType(Platform platform, Platform.ShareParams paramsToShare) {
        // The platform argument is not read, so every shareFile call gets the file share type.
        paramsToShare.setShareType(8);
    }


    /**
     * Runs inside ShareSDK's customize hook after OnekeyShare has filled paramsToShare, and picks
     * the type from the platform and the ShareInfo. For WeChat friends, a weShare of "1" gives a
     * mini-program share whose path is weShareUrl. Otherwise a non-empty file path selects file
     * sharing and an empty one link sharing. Platforms other than friends and Moments keep the
     * type OnekeyShare set.
     */
    private static void customizeShareParams(ShareInfo shareInfo, Platform platform, Platform.ShareParams paramsToShare) {

        if (Wechat.NAME.equals(platform.getName())) {
            // 微信好友
            if ("1".equals(shareInfo.getWeShare())) {
                paramsToShare.setShareType(11);//微信小程序
                paramsToShare.setWxUserName("xxx");
                paramsToShare.setWxMiniProgramType(0);
                paramsToShare.setWxPath(shareInfo.getWeShareUrl());
            } else {
                if (!TextUtils.isEmpty(shareInfo.getShareFilePath())) {
                    paramsToShare.setShareType(8);// 有文件路径时按文件分享
                } else {
                    paramsToShare.setShareType(4);
                }
            }
        } else if (WechatMoments.NAME.equals(platform.getName())) {
            paramsToShare.setShareType(4);// 朋友圈按链接分享
        }
    }

    /**
     * @description //分享回调
     **/
    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }


    /**
     * A null or empty path returns before any SDK call, so no callback fires.
     */
    public void shareFile(String file, String title) {

        if (TextUtils.isEmpty(file)) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();

        oks.setDisappearShareToast(true);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //指定分享平台，和slient一起使用可以直接分享指定平台
        oks.setPlatform(Wechat.NAME);
        // The title below falls back to the text after the last slash. For example,
        // "/sdcard/docs/report.pdf" gives "report.pdf". A path with no slash gives -1 + 1 = 0, so
        // the whole path becomes the title.
        oks.setSilent(true);
        // site是分享此内容的网站名称
        oks.setSite(AppContext.getContext().getString(R.string.app_name));
        //未传标题时使用文件名作为标题
        oks.setTitle(TextUtils.isEmpty(title) ? file.substring(file.lastIndexOf("/") + 1) : title);
        oks.setFilePath(file);

        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
                // Only a missing callback skips forwarding; the result map is logged but not
                // passed to the callback.
                Maybe.ofNullable(callback).ifPresent(ShareCallback::onComplete2);
                if (AppContext.isDebug()) {
                    Log.e("setCallback", "分享成功==》 " + action + " == " + stringObjectHashMap.toString());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Maybe.ofNullable(callback).ifPresent(ShareCallback::onCancel);
                if (AppContext.isDebug()) {
                    Log.e("setCallback", "分享取消==》 " + i);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Maybe.ofNullable(callback).ifPresent(ShareCallback::onError);
                if (AppContext.isDebug()) {
                    Log.e("setCallback", "分享失败==》 " + i + " == " + throwable.getMessage());
                }
            }
        });

        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            setTextShareType(platform, paramsToShare);
        });


        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }


    /**
     * Only WeChat friends and Moments get a title, text or image here; any other platform name
     * gets just the URL and site. shareInfo must not be null because its URL is read first.
     */
    public void shareContent(String shareType, ShareInfo shareInfo) {

        OnekeyShare oks = new OnekeyShare();


        oks.setDisappearShareToast(true);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //指定分享平台，和slient一起使用可以直接分享指定平台

        String url = shareInfo.getShareUrl();


        oks.setPlatform(shareType);
        oks.setSilent(true);
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(AppContext.getContext().getString(R.string.app_name));
        //测试环境下图片改用http
        if (AppConfig.INSTANCE.isTestEnv()) {
            // Every "https" substring is replaced and the result is written back into shareInfo,
            // so the branches below and the caller's object both see the changed URL.
            String shareImg = shareInfo.getShareImg();
            if (!TextUtils.isEmpty(shareImg)) {
                shareImg = shareImg.replace("https", "http");
                shareInfo.setShareImg(shareImg);
            }
        }

        // Without a file path, an image is set only when shareImg is non-empty, so a bitmap with
        // an empty shareImg goes unused. A weShare of "1" swaps in the mini-program image when
        // there is no bitmap.
        if (Wechat.NAME.equalsIgnoreCase(shareType)) {//是否分享微信好友
            // 文件分享模式
            if (!TextUtils.isEmpty(shareInfo.getShareFilePath())) {
                // 优先使用bitmap
                if (shareInfo.getBitmap() != null) {
                    oks.setImageData(shareInfo.getBitmap());
                } else {
                    oks.setImageUrl(shareInfo.getShareImg());
                }
                oks.setTitle(shareInfo.getShareTitle());
                oks.setText(shareInfo.getShareDesc());
                oks.setFilePath(shareInfo.getShareFilePath());
            } else {
                if (!TextUtils.isEmpty(shareInfo.getShareImg())) {
                    // 优先使用bitmap
                    if (shareInfo.getBitmap() != null) {
                        oks.setImageData(shareInfo.getBitmap());
                    } else {
                        // 小程序分享使用小程序图片
                        if ("1".equals(shareInfo.getWeShare())) {
                            oks.setImageUrl(shareInfo.getShareWeappImg());
                        } else {
                            oks.setImageUrl(shareInfo.getShareImg());
                        }
                    }
                }
                oks.setTitle(shareInfo.getShareTitle());
                oks.setText(shareInfo.getShareDesc());
            }
        }


        // Moments gets no description text; its image falls back from bitmap to shareImg to a
        // fixed default URL.
        if (WechatMoments.NAME.equalsIgnoreCase(shareType)) {//是否分享微信朋友圈
            // 优先使用bitmap,其次图片地址,最后默认图片
            if (shareInfo.getBitmap() != null) {
                oks.setImageData(shareInfo.getBitmap());
            } else {
                if (!TextUtils.isEmpty(shareInfo.getShareImg())) {
                    oks.setImageUrl(shareInfo.getShareImg());
                } else {
                    oks.setImageUrl("https://cdn.shareapp.example/app/wxshare-logo.jpeg");
                }
            }

            //朋友圈只设置title
            oks.setTitle(shareInfo.getShareTitle());
        }


        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
                Maybe.ofNullable(callback).ifPresent(ShareCallback::onComplete2);
                if (AppContext.isDebug()) {
                    Log.e("setCallback", "分享成功==》 " + action + " == " + stringObjectHashMap.toString());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Maybe.ofNullable(callback).ifPresent(ShareCallback::onCancel);
                if (AppContext.isDebug()) {
                    Log.e("setCallback", "分享取消==》 " + i);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Maybe.ofNullable(callback).ifPresent(ShareCallback::onError);
                if (AppContext.isDebug()) {
                    Log.e("setCallback", "分享失败==》 " + i + " == " + throwable.getMessage());
                }
            }
        });

        // 设置分享内容自定义回调
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            // The lambda captures this shareInfo, so the type depends on its weShare flag and file
            // path at the moment ShareSDK calls the hook.
            customizeShareParams(shareInfo, platform, paramsToShare);
        });

        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }


    /**
     * Every method has an empty default, so implementers override only the events they need; the
     * listeners above invoke onComplete2, onCancel and onError.
     */
    public interface ShareCallback {
        default void onComplete2() {
        }

        default void onContentReady(ShareInfo shareInfo) {
        }

        default void onCancel() {
        }

        default void onError() {
        }
    }
}
