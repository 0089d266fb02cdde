// Stand-in for the app's back-end data (the real server can't be had): the in-memory state of users, sessions, posts,
// comments, topics, channels, check-ins, steps and uploads that StandInServer answers from, with a little seed data.
package stubs.server;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class ServerState {

    /** A failed operation: the handler answers it with the error envelope {code, msg}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class User {
        public String id, mobile, password, nickname, name, avatar, organization, desc = "";
        public boolean family, vip, official;
        public int points;
        public boolean showFollow = true, showFans = true;
        /** Steps walked per day (yyyy-MM-dd). */
        public final Map<String, Integer> steps = new HashMap<>();
        /** Points gained by step conversion per day; a day is in here once converted. */
        public final Map<String, Integer> converted = new LinkedHashMap<>();
        /** Check-ins per day: emotion type and the points they gave. */
        public final Map<String, int[]> checkIns = new HashMap<>();
    }

    public static class Post {
        public String id, userId, title, content, htmlContent, channelId, channelName, address, city, province;
        public String activityId, coverUrl;
        public int type;            // 1 text, 2 images, 3 video, 4 article
        public int status = 1;      // 1 public, 2 private
        public boolean draft, top;
        public String topTime;
        public long created, updated;
        public int readCount;
        public final List<String> topicIds = new ArrayList<>();
        public final List<Map<String, Object>> media = new ArrayList<>();
        public final Set<String> likes = new HashSet<>();
        public final Set<String> collects = new HashSet<>();
    }

    public static class Comment {
        public String id, postId, userId, content, city, parentId, replyToUserId;
        public boolean top;
        public long created;
        public final List<Map<String, Object>> files = new ArrayList<>();
        public final Set<String> likes = new HashSet<>();
    }

    public static class Topic {
        public String id, name, description;
        public int viewCount;
        public final Set<String> collectors = new HashSet<>();
    }

    public static class Upload {
        public String id, fileName, contentType, ownerId;
        public byte[] bytes;
        public long expectedLength = -1;
    }

    public static class Message {
        public String id, userId, text;
        public boolean read;
        public long created;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();          // access token -> user id
    public final Map<String, String[]> smsCodes = new HashMap<>();      // mobile -> {code, issued millis}
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final List<Map<String, Object>> channels = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, Set<String>> follows = new HashMap<>();    // user id -> followed user ids
    public final Map<String, Set<String>> companyFollows = new HashMap<>();
    public final Map<String, String> companies = new LinkedHashMap<>();
    public final List<Map<String, Object>> hallModules = new ArrayList<>();
    public final Map<String, Set<String>> hiddenContents = new HashMap<>(); // user id -> hidden favourite codes
    public final List<Map<String, Object>> ads = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> emotions = new ArrayList<>();
    /** Latest app version offered by 8001 / 8000: the app's own (its manifest's) until a test raises it. */
    public int latestVersionCode = 1;
    public String latestVersionName = "1.0.0";
    public String apkUploadId;

    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    /** Base URL ("http://127.0.0.1:port/"), set when the server binds. */
    public volatile String baseUrl = "http://127.0.0.1/";

    public ServerState() {
        seed();
    }

    public synchronized String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String newSmsCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String fileUrl(String uploadId) {
        Upload u = uploads.get(uploadId);
        return baseUrl + "files/" + uploadId + (u != null && u.fileName != null ? "/" + u.fileName : "");
    }

    public User user(String id) {
        return users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public Set<String> followsOf(String userId) {
        return follows.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public void notify(String userId, String text) {
        Message m = new Message();
        m.id = nextId("m");
        m.userId = userId;
        m.text = text;
        m.created = System.currentTimeMillis();
        messages.add(m);
    }

    public int unread(String userId) {
        int n = 0;
        for (Message m : messages) if (m.userId.equals(userId) && !m.read) n++;
        return n;
    }

    /** 1 point for every full 1000 steps, at most 20 a day. */
    public static int stepPoints(int steps) {
        return Math.min(steps / 1000, 20);
    }

    /** Points for a check-in: 5, plus 1 for each earlier day of an unbroken run, at most 10. */
    public static int checkInPoints(User u, LocalDate day) {
        int run = 0;
        for (LocalDate d = day.minusDays(1); u.checkIns.containsKey(d.toString()); d = d.minusDays(1)) run++;
        return Math.min(5 + run, 10);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private User addUser(String id, String mobile, String password, String nickname, String name, String org) {
        User u = new User();
        u.id = id;
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.name = name;
        u.organization = org;
        users.put(id, u);
        return u;
    }

    private Post addPost(String userId, int type, String title, String content, String topicId, String channelId, long ago) {
        Post p = new Post();
        p.id = nextId("t");
        p.userId = userId;
        p.type = type;
        p.title = title;
        p.content = content;
        p.htmlContent = type == 4 ? "<p>" + content + "</p>" : null;
        p.channelId = channelId;
        p.channelName = channelName(channelId);
        p.created = p.updated = System.currentTimeMillis() - ago;
        if (topicId != null) p.topicIds.add(topicId);
        posts.put(p.id, p);
        return p;
    }

    public String channelName(String channelId) {
        for (Map<String, Object> group : channels) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) group.get("children");
            for (Map<String, Object> c : children) if (c.get("id").equals(channelId)) return (String) c.get("name");
        }
        return null;
    }

    private void seed() {
        User a = addUser("u1", "13800000001", "123456", "小悦", "张晓悦", "悦居花园社区");
        User b = addUser("u2", "13800000002", "123456", "老王", "王建国", "悦居花园社区");
        User c = addUser("u3", "13800000003", "123456", "社区服务中心", "社区服务中心", "悦居花园社区");
        User f = addUser("u4", "13800000004", "123456", "小悦家人", "张爸爸", "悦居花园社区");
        c.official = true;
        b.vip = true;
        f.family = true;
        a.points = 120;
        b.points = 40;
        LocalDate now = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            a.steps.put(now.minusDays(i).toString(), 3000 + 1500 * i);
            b.steps.put(now.minusDays(i).toString(), 8000);
            if (i < 3) f.steps.put(now.minusDays(i).toString(), 4200 + 600 * i);
        }
        a.checkIns.put(now.minusDays(1).toString(), new int[]{1, 5});
        followsOf("u1").add("u3");
        followsOf("u2").add("u1");
        followsOf("u1").add("u2");

        channels.add(map("id", "c1", "code", "life", "name", "生活", "level", 1, "sort", 1, "icon", "@/files/img1/dot.png", "children", new ArrayList<>(List.of(
                map("id", "c11", "code", "neighbour", "name", "邻里互助", "level", 2, "sort", 1, "icon", "@/files/img1/dot.png"),
                map("id", "c12", "code", "food", "name", "美食分享", "level", 2, "sort", 2, "icon", "@/files/img1/dot.png"),
                map("id", "c13", "code", "idle", "name", "二手闲置", "level", 2, "sort", 3, "icon", "@/files/img1/dot.png")))));
        channels.add(map("id", "c2", "code", "notice", "name", "公告", "level", 1, "sort", 2, "icon", "@/files/img1/dot.png", "children", new ArrayList<>(List.of(
                map("id", "c21", "code", "property", "name", "物业通知", "level", 2, "sort", 1, "icon", "@/files/img1/dot.png")))));

        for (String[] t : new String[][]{{"p1", "晒晒我家的花园", "分享阳台和花园里的植物"}, {"p2", "周末去哪儿", "周边好去处"}, {"p3", "健步走打卡", "每天一万步"}}) {
            Topic topic = new Topic();
            topic.id = t[0];
            topic.name = t[1];
            topic.description = t[2];
            topics.put(topic.id, topic);
        }
        topics.get("p3").viewCount = 30;
        topics.get("p1").collectors.add("u1");

        Post p1 = addPost("u2", 1, null, "楼下的月季开了，大家有空来看看", "p1", "c11", 3_600_000L * 5);
        p1.likes.add("u1");
        addPost("u1", 1, null, "今天走了一万步，坚持打卡", "p3", "c11", 3_600_000L * 3);
        addPost("u3", 4, "关于小区停车位调整的通知", "下周一起东门停车场开始重新划线，请车主提前挪车。", null, "c21", 3_600_000L * 2);
        Post video = addPost("u2", 3, null, "社区夏日音乐会现场", "p2", "c12", 3_600_000L);
        video.media.add(map("type", "video", "url", "@/files/vid1/concert.mp4", "width", 144, "height", 256));
        video.activityId = "a1";
        Post draft = addPost("u1", 1, null, "还没写完的游记", null, null, 600_000L);
        draft.draft = true;
        Comment cm = new Comment();
        cm.id = nextId("cm");
        cm.postId = p1.id;
        cm.userId = "u1";
        cm.content = "真漂亮！";
        cm.city = "北京市";
        cm.created = System.currentTimeMillis() - 3_600_000L;
        comments.put(cm.id, cm);

        companies.put("co1", "悦居物业服务有限公司");

        hallModules.add(map("moduleBizType", "home_top_loop_banner", "moduleCode", "top_banner", "moduleName", "顶部轮播", "contents", List.of(
                map("moduleContentCode", "b1", "name", "社区音乐会", "title", "社区音乐会", "icon", "@/files/img1/dot.png", "imageUrl", "@/files/img1/dot.png", "clickType", "h5", "clickUrl", "@/h5/service/b1",
                        "desc", "本周六晚7点，中心广场夏日音乐会，欢迎邻里参加。"))));
        hallModules.add(map("moduleBizType", "home_feature_center", "moduleCode", "feature", "moduleName", "功能中心", "contents", List.of(
                map("moduleContentCode", "repair", "name", "报事报修", "title", "报事报修", "icon", "@/files/img1/dot.png", "clickType", "h5", "clickUrl", "@/h5/service/repair",
                        "desc", "家中设施损坏或公共区域有问题，请拨打物业电话 400-000-0000，工作人员会上门处理。"),
                map("moduleContentCode", "pay", "name", "生活缴费", "title", "生活缴费", "icon", "@/files/img1/dot.png", "clickType", "h5", "clickUrl", "@/h5/service/pay",
                        "desc", "水费、电费、燃气费和物业费可到物业服务中心缴纳，工作日 9:00-17:00。"),
                map("moduleContentCode", "scan", "name", "扫一扫", "title", "扫一扫", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/CaptureActivity/service"),
                map("moduleContentCode", "checkin", "name", "每日签到", "title", "每日签到", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/CheckInActivity/service"))));
        hallModules.add(map("moduleBizType", "home_my_favorities", "moduleCode", "favorites", "moduleName", "我的常用", "moduleIcon", "@/files/img1/dot.png", "hasMore", true,
                "clickType", "h5", "clickUrl", "@/h5/service/favorites", "contents", List.of(
                        map("moduleContentCode", "visitor", "name", "访客通行", "title", "访客通行", "icon", "@/files/img1/dot.png", "clickType", "h5", "clickUrl", "@/h5/service/visitor",
                                "desc", "访客请在东门岗亭登记，出示业主告知的通行码。"),
                        map("moduleContentCode", "parcel", "name", "快递代收", "title", "快递代收", "icon", "@/files/img1/dot.png", "clickType", "h5", "clickUrl", "@/h5/service/parcel",
                                "desc", "快递统一放在东门快递柜，凭取件码领取。"))));
        hallModules.add(map("moduleBizType", "home_preferred_assistance", "moduleCode", "assistance", "moduleName", "优选帮办", "moduleIcon", "@/files/img1/dot.png", "hasMore", false,
                "clickType", "", "clickUrl", "", "contents", List.of(
                        map("moduleContentCode", "housekeeping", "name", "家政保洁", "title", "家政保洁", "icon", "@/files/img1/dot.png", "clickType", "h5", "clickUrl", "@/h5/service/housekeeping",
                                "desc", "日常保洁、深度清洁和家电清洗，预约请拨打 400-000-0000。"))));
        hallModules.add(map("moduleBizType", "home_now_check", "moduleCode", "now_check", "moduleName", "立即签到", "moduleIcon", "@/files/img1/dot.png", "clickType", "native",
                "clickUrl", "/CheckInActivity/service", "contents", List.of()));

        ads.add(map("id", "ad1", "type", "image", "url", "@/files/img1/dot.png", "title", "夏日音乐会", "routeUrl", "@/h5/service/b1", "routeParams", "{}"));

        emotions.add(map("emotionType", 1, "emotionTypeName", "开心", "emotionIconUrl", "@/files/img1/dot.png"));
        emotions.add(map("emotionType", 2, "emotionTypeName", "平静", "emotionIconUrl", "@/files/img1/dot.png"));
        emotions.add(map("emotionType", 3, "emotionTypeName", "疲惫", "emotionIconUrl", "@/files/img1/dot.png"));

        Upload dot = new Upload();
        dot.id = "img1";
        dot.fileName = "dot.png";
        dot.contentType = "image/png";
        dot.bytes = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        uploads.put(dot.id, dot);
        Upload apk = new Upload();
        apk.id = apkUploadId = "apk1";
        apk.fileName = "app-" + latestVersionName + ".apk";
        apk.contentType = "application/vnd.android.package-archive";
        apk.bytes = ("stand-in package " + latestVersionName).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        uploads.put(apk.id, apk);
        Upload concert = new Upload(); // two seconds of one colour, 144x256 H.264
        concert.id = "vid1";
        concert.fileName = "concert.mp4";
        concert.contentType = "video/mp4";
        try (java.io.InputStream in = ServerState.class.getResourceAsStream("concert.mp4")) {
            concert.bytes = in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        uploads.put(concert.id, concert);

        notify("u1", "老王 关注了你");
    }
}
