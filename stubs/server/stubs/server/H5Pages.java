// Part of the stand-in server (replaces the real server's H5 pages): the message page, the slide captcha, the user
// agreement, the privacy policy, the check-in rules, the topic and post share pages and the hall entries' service pages that
// the app's web views load.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class H5Pages {

    static String page(ServerState s, String name, ServerState.User user) {
        switch (name) {
            case "message":
                return message(s, user);
            case "captcha":
                return html("安全验证", "<p>向右拖动滑块完成验证</p><input id='slider' type='range' min='0' max='100' value='0' style='width:90%'>"
                        + "<script>var t0=Date.now();document.getElementById('slider').onchange=function(){if(this.value<100)return;"
                        + "var d=JSON.stringify({nonce:'" + s.newToken() + "',costMillis:Date.now()-t0});"
                        + "if(window.captchaInterface)captchaInterface.getSlideData(d);};</script>");
            case "user-agreement":
                return html("用户协议", "<p>欢迎使用本应用。注册和使用即表示您同意遵守社区公约，文明发言，不发布违法违规内容。</p>");
            case "privacy-policy":
                return html("隐私政策", "<p>我们仅为提供服务收集必要的信息（手机号、步数、位置），不会向第三方出售您的个人信息。</p>");
            case "checkin-rule":
                return html("签到规则", "<p>每日签到得5积分，连续签到每天多得1积分，最多10积分。每1000步可兑换1积分，每天最多20积分，最近7天的步数可补充兑换。</p>");
            default:
                if (name.startsWith("topic/") && s.topics.containsKey(name.substring(6))) {
                    ServerState.Topic t = s.topics.get(name.substring(6));
                    return html("#" + esc(t.name), "<p>" + esc(t.description) + "</p><p>浏览 " + t.viewCount + "</p>");
                }
                ServerState.Post post = name.startsWith("dynamic/") ? s.posts.get(name.substring(8)) : null;
                if (post != null && !post.draft && post.status != 2) {
                    return html(esc(post.title != null ? post.title : s.user(post.userId).nickname + "的动态"), "<p>" + esc(post.content) + "</p><p><small>"
                            + esc(s.user(post.userId).nickname) + " 发布于 " + ServerState.time(post.created) + "</small></p>");
                }
                if (name.startsWith("service/")) {
                    String page = service(s, name.substring(8));
                    if (page != null) return page;
                }
                return html("页面", "<p>页面不存在</p>");
        }
    }

    /** The page of a hall entry (its name and desc), or of a hall module (the list of its entries), by code. */
    private static String service(ServerState s, String code) {
        for (Map<String, Object> m : s.hallModules) {
            List<?> contents = (List<?>) m.get("contents");
            if (code.equals(m.get("moduleCode"))) {
                StringBuilder sb = new StringBuilder("<ul>");
                for (Object o : contents) {
                    Map<?, ?> c = (Map<?, ?>) o;
                    String url = String.valueOf(c.get("clickUrl"));
                    sb.append("<li>").append(url.startsWith("@/") ? "<a href='" + s.baseUrl + url.substring(2) + "'>" + esc((String) c.get("name")) + "</a>"
                            : esc((String) c.get("name"))).append("</li>");
                }
                return html(esc((String) m.get("moduleName")), sb.append("</ul>").toString());
            }
            for (Object o : contents) {
                Map<?, ?> c = (Map<?, ?>) o;
                if (code.equals(c.get("moduleContentCode"))) return html(esc((String) c.get("name")), "<p>" + esc((String) c.get("desc")) + "</p>");
            }
        }
        return null;
    }

    /** The user's messages, newest first; opening the page marks them read and tells the app the unread count. */
    private static String message(ServerState s, ServerState.User user) {
        if (user == null) return html("消息", "<p>请先登录</p>");
        List<ServerState.Message> mine = new ArrayList<>();
        for (ServerState.Message m : s.messages) if (m.userId.equals(user.id)) mine.add(0, m);
        StringBuilder sb = new StringBuilder("<div class='message-page'><div class='scroller'>");
        for (ServerState.Message m : mine) {
            sb.append("<div class='msg").append(m.read ? "" : " unread").append("' data-imid='").append(m.id).append("'>")
                    .append(esc(m.text)).append("<br><small>").append(ServerState.time(m.created)).append("</small></div>");
            m.read = true;
        }
        if (mine.isEmpty()) sb.append("<p>暂无消息</p>");
        sb.append("</div></div><script>if(window.APPMETHOD)APPMETHOD.sdicHomeApp_msgTabUnread(JSON.stringify({unread:0}));</script>");
        return html("消息", sb.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title><style>.unread{font-weight:bold}.msg{padding:8px;border-bottom:1px solid #ddd}</style></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
