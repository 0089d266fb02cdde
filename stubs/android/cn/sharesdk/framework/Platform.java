// Stand-in for ShareSDK (cn.sharesdk, Mob's own repository, not served): a share target and the parameters sent to it.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    /**
     * Built straight from a name in this stub, unlike ShareSDK, whose Platform is abstract and is
     * got through ShareSDK.getPlatform(name).
     */
    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private int shareType, wxMiniProgramType;
        private String wxPath, wxUserName;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxMiniProgramType(int type) {
            this.wxMiniProgramType = type;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }
    }
}
