// Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk, Mob's own repository, not served): its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
