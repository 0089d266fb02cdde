// Part of the stand-in server (replaces the real server's community operations): the operation numbers of
// community/api/CommunityApi.kt: posts with media, drafts, comments and replies, likes, pins, collects, follows,
// topics, channels, search and signed upload URLs.
package stubs.server;

import static stubs.server.ServerState.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import stubs.server.ServerState.ApiError;
import stubs.server.ServerState.Comment;
import stubs.server.ServerState.Post;
import stubs.server.ServerState.Topic;
import stubs.server.ServerState.User;
import stubs.server.StandInServer.Ctx;

class CommunityOps {

    static void register(Map<Integer, StandInServer.Op> ops) {
        ops.put(7001, CommunityOps::uploadInfo);
        ops.put(7003, c -> items(c, topicList(c, c.state.topics.values()), t -> topicJson(c, t)));
        ops.put(7004, c -> publish(c, false, false));
        ops.put(7033, c -> publish(c, true, false));
        ops.put(7037, c -> publish(c, true, true));
        ops.put(7069, c -> publish(c, false, true));
        ops.put(7005, c -> detail(c, true));
        ops.put(7068, c -> detail(c, false));
        ops.put(7006, CommunityOps::deletePost);
        ops.put(7008, CommunityOps::collect);
        ops.put(7009, CommunityOps::like);
        ops.put(7010, CommunityOps::report);
        ops.put(7011, c -> items(c, sorted(c, visible(c, inChannel(c)))));
        ops.put(7026, c -> {
            String topic = c.need("缺少话题编号", "topicId", "id");
            return items(c, visible(c, p -> p.topicIds.contains(topic)));
        });
        ops.put(7012, c -> {
            String user = c.str("userId") == null ? c.me().id : c.str("userId");
            List<Post> list = visible(c, c.num(0, "isCollect") == 1 ? p -> p.collects.contains(user) : p -> p.userId.equals(user));
            list.sort(Comparator.comparing((Post p) -> !p.top));
            return items(c, list);
        });
        ops.put(7054, c -> {
            String k = c.need("请输入搜索内容", "keyword");
            return items(c, visible(c, p -> contains(p.content, k) || contains(p.title, k)));
        });
        ops.put(7032, c -> items(c, visible(c, p -> c.state.followsOf(c.me().id).contains(p.userId))));
        ops.put(7040, c -> items(c, visible(c, p -> c.state.user(p.userId).official)));
        ops.put(7067, c -> {
            Map<String, Object> page = page(c, sorted(c, visible(c, p -> p.type == 4 && inChannel(c).test(p))));
            page.put("articleList", page.remove("list"));
            return page;
        });
        ops.put(7023, CommunityOps::videoList);
        ops.put(7014, CommunityOps::publishComment);
        ops.put(7020, CommunityOps::publishReply);
        ops.put(7015, c -> {
            Post p = post(c, c.need("缺少动态编号", "trendsId", "dynamicId"));
            List<Comment> list = comments(c, cm -> cm.postId.equals(p.id) && cm.parentId == null);
            list.sort(Comparator.comparing((Comment cm) -> !cm.top));
            return commentPage(c, list);
        });
        ops.put(7022, c -> {
            Comment parent = comment(c, c.need("缺少评论编号", "commentsId", "commentId"));
            List<Comment> list = comments(c, cm -> parent.id.equals(cm.parentId));
            list.sort(Comparator.comparingLong(cm -> cm.created));
            return commentPage(c, list);
        });
        ops.put(7016, c -> deleteComment(c, comment(c, c.need("缺少评论编号", "commentsId"))));
        ops.put(7021, c -> deleteComment(c, comment(c, c.need("缺少回复编号", "replyId"))));
        ops.put(7017, CommunityOps::topComment);
        ops.put(7019, CommunityOps::privacy);
        ops.put(7024, c -> {
            Topic t = topic(c, c.need("缺少话题编号", "topicId", "id"));
            t.viewCount++;
            return topicJson(c, t);
        });
        ops.put(7025, c -> { // the dynamics under a topic (all topics when none is named); position 1 is the hot tab
            String topic = c.str("topicId");
            List<Post> list = visible(c, p -> topic == null ? !p.topicIds.isEmpty() : p.topicIds.contains(topic));
            if (c.num(0, "position") == 1) list.sort(Comparator.comparingInt((Post p) -> p.likes.size() * 3 + p.readCount).reversed());
            return page(c, list);
        });
        ops.put(7031, c -> {
            String k = c.need("请输入搜索内容", "keyword");
            List<User> list = c.state.users.values().stream().filter(u -> contains(u.nickname, k) || contains(u.name, k)).toList();
            return page(c, list, u -> userItem(c, u));
        });
        ops.put(7042, c -> {
            String k = c.need("请输入话题名称", "keyword", "topicName", "name");
            return items(c, topicList(c, c.state.topics.values().stream().filter(t -> contains(t.name, k)).toList()), t -> topicJson(c, t));
        });
        ops.put(7034, c -> map("channelList", channels(c)));
        ops.put(7035, c -> {
            String activity = c.str("activityId");
            return page(c, visible(c, p -> p.activityId != null && (activity == null || activity.equals(p.activityId))));
        });
        ops.put(7036, CommunityOps::pinTop);
        ops.put(7039, CommunityOps::queryPage);
        ops.put(7044, c -> items(c, drafts(c, false)));
        ops.put(7045, c -> items(c, drafts(c, true)));
        ops.put(7046, c -> map("dynamicDraftNum", drafts(c, false).size(), "articleDraftNum", drafts(c, true).size()));
        ops.put(7048, CommunityOps::follow);
        ops.put(7049, c -> followList(c, c.me().id, false));
        ops.put(7050, c -> followList(c, c.me().id, true));
        ops.put(7051, c -> {
            User me = c.me();
            return items(c, c.state.users.values().stream().filter(u -> followType(c.state, me.id, u.id) == 2).toList(), u -> userItem(c, u));
        });
        ops.put(7052, c -> followList(c, c.need("缺少用户编号", "userId"), false));
        ops.put(7053, c -> followList(c, c.need("缺少用户编号", "userId"), true));
        ops.put(7055, CommunityOps::profileSetting);
        ops.put(7056, c -> c.me().desc);
        ops.put(7074, c -> List.of(map("tabCode", "hot", "tabName", "热门动态"), map("tabCode", "topic", "tabName", "热门话题")));
        ops.put(7075, CommunityOps::topList);
        ops.put(8299, c -> company(c, true));
        ops.put(8600, c -> company(c, false));
    }

    // ---- shared helpers ----

    static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    static Set<String> fans(ServerState s, String userId) {
        Set<String> fans = new HashSet<>();
        s.follows.forEach((k, v) -> {
            if (v.contains(userId)) fans.add(k);
        });
        return fans;
    }

    /** 0 none, 1 I follow them, 2 mutual, 3 they follow me. */
    static int followType(ServerState s, String me, String other) {
        boolean mine = s.followsOf(me).contains(other), theirs = s.followsOf(other).contains(me);
        return mine && theirs ? 2 : mine ? 1 : theirs ? 3 : 0;
    }

    /** Published posts the caller may see (public ones, and the caller's own private ones), newest first. */
    static List<Post> visible(Ctx c, Predicate<Post> filter) {
        String me = c.user == null ? null : c.user.id;
        List<Post> list = new ArrayList<>();
        for (Post p : c.state.posts.values()) {
            if (!p.draft && (p.status == 1 || p.userId.equals(me)) && filter.test(p)) list.add(p);
        }
        list.sort(Comparator.comparingLong((Post p) -> p.created).reversed());
        return list;
    }

    /** sortType 1 (comprehensive): the most liked and read first; otherwise newest first. */
    static List<Post> sorted(Ctx c, List<Post> list) {
        if (c.num(2, "sortType") == 1) list.sort(Comparator.comparingInt((Post p) -> p.likes.size() * 3 + p.readCount).reversed());
        return list;
    }

    static Map<String, Object> page(Ctx c, List<Post> list) {
        return page(c, list, p -> postJson(c, p));
    }

    static <T> Map<String, Object> page(Ctx c, List<T> list, java.util.function.Function<T, Object> json) {
        int pageNo = Math.max(1, c.num(1, "pageNo", "pageNum", "page", "current"));
        int size = c.num(10, "pageSize", "size");
        if (size < 1 || size > 100) throw new ApiError(400, "每页条数需为1-100");
        List<Object> items = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(list.size(), pageNo * size); i++) items.add(json.apply(list.get(i)));
        return map("list", items, "total", list.size(), "pageNo", pageNo, "pageNum", pageNo, "pageSize", size,
                "hasMore", pageNo * size < list.size(), "isLastPage", pageNo * size >= list.size());
    }

    /** One page of items as a bare array (the list results whose data is the list itself). */
    @SuppressWarnings("unchecked")
    static <T> List<Object> items(Ctx c, List<T> list, java.util.function.Function<T, Object> json) {
        return (List<Object>) page(c, list, json).get("list");
    }

    static List<Object> items(Ctx c, List<Post> list) {
        return items(c, list, p -> postJson(c, p));
    }

    private static Post post(Ctx c, String id) {
        Post p = c.state.posts.get(id);
        String me = c.user == null ? null : c.user.id;
        if (p == null || ((p.draft || p.status != 1) && !p.userId.equals(me))) throw new ApiError(404, "动态不存在或已删除");
        return p;
    }

    private static Post ownPost(Ctx c, String id) {
        Post p = c.state.posts.get(id);
        if (p == null) throw new ApiError(404, "动态不存在或已删除");
        if (!p.userId.equals(c.me().id)) throw new ApiError(403, "只能操作自己的动态");
        return p;
    }

    private static Comment comment(Ctx c, String id) {
        Comment cm = c.state.comments.get(id);
        if (cm == null) throw new ApiError(404, "评论不存在或已删除");
        return cm;
    }

    private static Topic topic(Ctx c, String id) {
        Topic t = c.state.topics.get(id);
        if (t == null) throw new ApiError(404, "话题不存在");
        return t;
    }

    private static List<Comment> comments(Ctx c, Predicate<Comment> filter) {
        List<Comment> list = new ArrayList<>();
        for (Comment cm : c.state.comments.values()) if (filter.test(cm)) list.add(cm);
        list.sort(Comparator.comparingLong((Comment cm) -> cm.created).reversed());
        return list;
    }

    private static List<Topic> topicList(Ctx c, java.util.Collection<Topic> topics) {
        List<Topic> list = new ArrayList<>(topics);
        list.sort(Comparator.comparingInt((Topic t) -> t.viewCount + 10 * t.collectors.size()).reversed());
        return list;
    }

    private static List<Post> drafts(Ctx c, boolean articles) {
        List<Post> list = new ArrayList<>();
        for (Post p : c.state.posts.values()) if (p.draft && p.userId.equals(c.me().id) && (p.type == 4) == articles) list.add(p);
        list.sort(Comparator.comparingLong((Post p) -> p.updated).reversed());
        return list;
    }

    private static Predicate<Post> inChannel(Ctx c) {
        String channel = c.str("channelId", "channelCode", "code");
        if (channel == null) return p -> true;
        Set<String> ids = new HashSet<>();
        for (Map<String, Object> group : c.state.channels) {
            boolean whole = channel.equals(group.get("id")) || channel.equals(group.get("code"));
            for (Object o : (List<?>) group.get("children")) {
                Map<?, ?> ch = (Map<?, ?>) o;
                if (whole || channel.equals(ch.get("id")) || channel.equals(ch.get("code"))) ids.add((String) ch.get("id"));
            }
        }
        if (ids.isEmpty()) throw new ApiError(404, "频道不存在");
        return p -> ids.contains(p.channelId);
    }

    // ---- JSON shapes (the field names the app's entity classes read; one concept goes out under each of its names) ----

    static Map<String, Object> userItem(Ctx c, User u) {
        int type = c.user == null ? 0 : followType(c.state, c.user.id, u.id);
        String name = u.official ? u.name : u.nickname;
        return map("userId", u.id, "homeId", u.id, "nickname", u.nickname, "name", u.name, "showName", name, "avatar", u.avatar,
                "isVip", u.vip, "isOfficial", u.official, "officialName", u.official ? u.name : null,
                "authorInfo", u.organization, "isBlogger", false, "isCompany", false, "isNavigable", true, "followType", type, "followStatus", type,
                "relationStatus", type, "isFollowed", type == 1 || type == 2);
    }

    static Map<String, Object> postJson(Ctx c, Post p) {
        User author = c.state.user(p.userId);
        String me = c.user == null ? null : c.user.id;
        List<Object> topics = new ArrayList<>();
        for (String id : p.topicIds) {
            Topic t = c.state.topics.get(id);
            if (t != null) topics.add(map("id", t.id, "topicId", t.id, "name", t.name, "topicName", t.name));
        }
        long commentCount = c.state.comments.values().stream().filter(cm -> cm.postId.equals(p.id)).count();
        String cover = p.coverUrl != null ? p.coverUrl : p.media.isEmpty() ? null : (String) p.media.get(0).get("url");
        Map<String, Object> first = p.media.isEmpty() ? null : new java.util.LinkedHashMap<>(p.media.get(0));
        if (first != null) first.put("coverUrl", cover);
        Map<String, Object> m = map("trendsId", p.id, "dynamicId", p.id, "id", p.id, "userId", p.userId,
                "author", author.nickname, "nickname", author.nickname, "avatar", author.avatar, "isVip", author.vip,
                "isBlueV", author.official, "certifiedName", author.official ? author.name : null,
                "title", p.title, "content", p.content, "htmlContent", p.htmlContent != null ? p.htmlContent : p.content,
                "type", p.type, "dynamicType", p.type, "publishType", p.type,
                "status", p.status, "privateType", p.status, "privacySetting", p.status, "auditStatus", 1, "isRepost", false,
                "isTop", p.top, "topTime", p.topTime, "publishTime", ServerState.time(p.created), "timeText", ServerState.time(p.created),
                "saveTime", ServerState.time(p.updated), "readCount", p.readCount, "commentCount", commentCount,
                "likeCount", p.likes.size(), "likeNum", p.likes.size(), "meLike", p.likes.contains(me) ? 1 : 0,
                "collectCount", p.collects.size(), "meCollect", p.collects.contains(me) ? 1 : 0,
                "isFollowed", me != null && c.state.followsOf(me).contains(p.userId),
                "topics", topics, "channelId", p.channelId, "channelName", p.channelName,
                "address", p.address, "city", p.city, "province", p.province, "activityId", p.activityId,
                "videoCount", p.type == 3 ? p.media.size() : 0, "jobCount", 0, "isGpNumber", false,
                "media", first, "cover", map("url", cover), "resourceAttachment", first, "mediaList", p.media, "isDraft", p.draft);
        return m;
    }

    private static Map<String, Object> commentJson(Ctx c, Comment cm) {
        User u = c.state.user(cm.userId);
        Post p = c.state.posts.get(cm.postId);
        String me = c.user == null ? null : c.user.id;
        Comment parent = cm.parentId == null ? null : c.state.comments.get(cm.parentId);
        User replyTo = cm.replyToUserId != null ? c.state.user(cm.replyToUserId) : parent != null ? c.state.user(parent.userId) : null;
        long replies = c.state.comments.values().stream().filter(r -> cm.id.equals(r.parentId)).count();
        return map("commentsId", cm.id, "replyId", cm.parentId == null ? null : cm.id, "parentCommentsId", cm.parentId,
                "trendsId", cm.postId, "userId", cm.userId, "imFaceUrl", u.avatar, "nickname", u.nickname, "content", cm.content,
                "isTop", cm.top, "isAuthor", p != null && p.userId.equals(cm.userId), "isOrgan", u.official, "isBoZhu", false,
                "isVip", u.vip, "likeNum", cm.likes.size(), "meLike", cm.likes.contains(me) ? 1 : 0, "files", cm.files,
                "createTime", ServerState.time(cm.created), "city", cm.city, "replyNum", replies,
                "parentCommentNickname", replyTo == null ? null : replyTo.nickname);
    }

    private static Map<String, Object> commentPage(Ctx c, List<Comment> list) {
        return page(c, list, cm -> commentJson(c, cm));
    }

    private static Map<String, Object> topicJson(Ctx c, Topic t) {
        String me = c.user == null ? null : c.user.id;
        long count = c.state.posts.values().stream().filter(p -> !p.draft && p.status == 1 && p.topicIds.contains(t.id)).count();
        return map("topicId", t.id, "id", t.id, "title", t.name, "name", t.name, "topicName", t.name, "description", t.description,
                "viewCount", t.viewCount, "collectStatus", t.collectors.contains(me) ? 1 : 0, "collectCount", t.collectors.size(),
                "dynamicCount", count, "shareUrl", "@/h5/topic/" + t.id);
    }

    private static List<Object> channels(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> group : c.state.channels) {
            Map<String, Object> g = new java.util.LinkedHashMap<>(group);
            g.put("channelList", group.get("children"));
            out.add(g);
        }
        return out;
    }

    // ---- operations ----

    private static Object uploadInfo(Ctx c) {
        String name = c.need("缺少文件名", "fileName");
        String type = c.need("缺少资源类型", "resourceType");
        if (!type.equals("image") && !type.equals("video")) throw new ApiError(400, "只支持图片和视频");
        ServerState.Upload u = new ServerState.Upload();
        u.id = c.state.nextId("f");
        u.fileName = name.replaceAll("[^\\w.\\-]", "_");
        u.expectedLength = c.num(-1, "contentLength");
        u.ownerId = c.me().id;
        c.state.uploads.put(u.id, u);
        return map("signUrl", c.state.baseUrl + "upload/" + u.id, "fileId", u.id, "filePath", "files/" + u.id + "/" + u.fileName,
                "url", c.state.fileUrl(u.id));
    }

    /** A media item of a publish or comment: its URL comes from the uploaded file it names (fileId or filePath) or its url. */
    private static Map<String, Object> media(Ctx c, JsonObject m) {
        String fileId = str(m, "fileId");
        String path = str(m, "filePath", "path");
        if (fileId == null && path != null && path.startsWith("files/")) fileId = path.split("/")[1];
        String url = str(m, "url");
        if (fileId != null) {
            ServerState.Upload u = c.state.uploads.get(fileId);
            if (u == null || u.bytes == null) throw new ApiError(400, "文件未上传: " + fileId);
            url = c.state.fileUrl(fileId);
        }
        if (url == null) throw new ApiError(400, "媒体缺少文件");
        String type = str(m, "mediaType", "type", "resourceType");
        return map("fileId", fileId, "url", url, "thumbnailUrl", str(m, "coverUrl") != null ? str(m, "coverUrl") : url,
                "coverUrl", str(m, "coverUrl"), "type", type == null ? "image" : type, "width", num(m, "width"), "height", num(m, "height"),
                "duration", num(m, "duration"));
    }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) return e.getAsString();
        }
        return null;
    }

    private static Integer num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? (int) Double.parseDouble(e.getAsString()) : null;
        } catch (NumberFormatException x) {
            return null;
        }
    }

    private static Object publish(Ctx c, boolean draft, boolean article) {
        User me = c.me();
        String id = c.str("trendsId", "id", "dynamicId");
        Post p = id == null ? new Post() : ownPost(c, id);
        String content = c.str("content", "remark");
        String title = c.str("title", "subject");
        int type = article ? 4 : c.num(1, "publishType", "type");
        JsonObject mediaBox = c.object("mediaParamList").size() > 0 ? c.object("mediaParamList") : c.object("media");
        List<Map<String, Object>> media = new ArrayList<>();
        JsonArray list = mediaBox.has("mediaList") && mediaBox.get("mediaList").isJsonArray() ? mediaBox.getAsJsonArray("mediaList") : new JsonArray();
        for (JsonElement e : list) if (e.isJsonObject()) media.add(media(c, e.getAsJsonObject()));
        JsonElement coverEl = mediaBox.has("coverItem") ? mediaBox.get("coverItem") : mediaBox.get("cover");
        String cover = coverEl != null && coverEl.isJsonObject() ? (String) media(c, coverEl.getAsJsonObject()).get("url") : null;
        if (!draft && content == null && media.isEmpty() && (type != 4 || title == null)) throw new ApiError(400, "请输入内容");
        if (type == 4 && !draft && title == null) throw new ApiError(400, "请输入文章标题");
        if (content != null && content.length() > 5000) throw new ApiError(400, "内容不能超过5000字");
        List<String> topicIds = new ArrayList<>();
        for (JsonElement e : c.array("topicList", "topics")) {
            String key = e.isJsonObject() ? str(e.getAsJsonObject(), "topicId", "id", "topicName", "name") : e.getAsString();
            Topic t = c.state.topics.get(key);
            if (t == null) {
                for (Topic x : c.state.topics.values()) if (x.name.equals(key)) t = x;
            }
            if (t == null) {
                t = new Topic();
                t.id = c.state.nextId("p");
                t.name = key;
                t.description = "";
                c.state.topics.put(t.id, t);
            }
            topicIds.add(t.id);
        }
        String channelId = c.str("channelId");
        if (channelId != null && c.state.channelName(channelId) == null) throw new ApiError(404, "频道不存在");
        String flag = c.str("publicFlag", "isPublic");
        if (id == null) {
            p.id = c.state.nextId("t");
            p.userId = me.id;
            p.created = System.currentTimeMillis();
            c.state.posts.put(p.id, p);
        } else if (p.draft && !draft) {
            p.created = System.currentTimeMillis();
        }
        p.updated = System.currentTimeMillis();
        p.draft = draft;
        p.type = type;
        p.title = title;
        // An article's content comes as HTML: it is kept as htmlContent, and content holds its text.
        p.content = type == 4 && content != null ? content.replaceAll("<[^>]*>", "") : content;
        p.htmlContent = type == 4 ? content : null;
        p.status = "2".equals(flag) || "false".equals(flag) ? 2 : 1;
        p.topicIds.clear();
        p.topicIds.addAll(topicIds);
        p.media.clear();
        p.media.addAll(media);
        p.coverUrl = cover;
        p.channelId = channelId;
        p.channelName = channelId == null ? null : c.state.channelName(channelId);
        p.address = c.str("poiTitle", "address");
        p.city = c.str("city");
        p.province = c.str("province");
        p.activityId = c.str("activityId");
        return postJson(c, p);
    }

    private static Object detail(Ctx c, boolean countRead) {
        Post p = post(c, c.need("缺少动态编号", "trendsId", "dynamicId", "id"));
        if (countRead) p.readCount++;
        return postJson(c, p);
    }

    private static Object deletePost(Ctx c) {
        Post p = ownPost(c, c.need("缺少动态编号", "dynamicId", "trendsId"));
        c.state.posts.remove(p.id);
        c.state.comments.values().removeIf(cm -> cm.postId.equals(p.id));
        return null;
    }

    private static Object privacy(Ctx c) {
        Post p = ownPost(c, c.need("缺少动态编号", "dynamicId", "trendsId"));
        int status = c.num(0, "status");
        if (status != 1 && status != 2) throw new ApiError(400, "状态只能是1(公开)或2(私密)");
        p.status = status;
        return map("trendsId", p.id, "status", status);
    }

    private static Object pinTop(Ctx c) {
        JsonArray ids = c.array("ids");
        if (ids.isEmpty()) throw new ApiError(400, "缺少动态编号");
        String isTop = c.str("isTop"); // topFlag says whether the post is an original ("Y") or a repost ("N")
        if (isTop == null) throw new ApiError(400, "缺少置顶状态");
        boolean top = isTop.equals("true") || isTop.equals("1");
        String time = top ? ServerState.time(System.currentTimeMillis()) : null;
        for (JsonElement e : ids) {
            Post p = ownPost(c, e.getAsString());
            p.top = top;
            p.topTime = time;
        }
        return map("topTime", time, "isTop", top);
    }

    private static Object collect(Ctx c) {
        String id = c.need("缺少收藏对象", "id");
        String me = c.me().id;
        Set<String> set = "TOPIC".equalsIgnoreCase(c.str("type")) ? topic(c, id).collectors : post(c, id).collects;
        boolean on = wanted(c, set.contains(me), "isCollect", "collect", "collectStatus");
        if (on) set.add(me);
        else set.remove(me);
        return map("collectStatus", on ? 1 : 0, "meCollect", on ? 1 : 0);
    }

    private static Object like(Ctx c) {
        String id = c.need("缺少点赞对象", "id");
        String type = c.str("type");
        String me = c.me().id;
        Set<String> likes;
        String owner;
        if ("COMMENTS".equals(type) || "REPLY".equals(type)) {
            Comment cm = comment(c, id);
            if ((cm.parentId != null) != "REPLY".equals(type)) throw new ApiError(400, "点赞类型与对象不符");
            likes = cm.likes;
            owner = cm.userId;
        } else {
            Post p = post(c, id);
            likes = p.likes;
            owner = p.userId;
        }
        boolean was = likes.contains(me), on = wanted(c, was, "isLike", "like", "meLike");
        if (on) likes.add(me);
        else likes.remove(me);
        if (on && !was && !owner.equals(me)) c.state.notify(owner, c.me().nickname + " 赞了你");
        return map("meLike", on ? 1 : 0, "likeNum", likes.size());
    }

    /** The state the request asks for; a request that names none toggles the current one. */
    private static boolean wanted(Ctx c, boolean current, String... keys) {
        String v = c.str(keys);
        return v == null ? !current : v.equals("true") || v.equals("1");
    }

    private static Object report(Ctx c) {
        Post p = post(c, c.need("缺少动态编号", "dynamicId", "dynamic_id", "trendsId"));
        String classify = c.need("请选择举报类型", "classify");
        List<Object> pictures = new ArrayList<>();
        for (JsonElement e : c.array("pictures")) {
            JsonObject o = new JsonObject();
            o.addProperty("filePath", e.getAsString());
            pictures.add(media(c, o).get("url"));
        }
        c.state.reports.add(map("trendsId", p.id, "classify", classify, "description", c.str("description"), "userId", c.me().id,
                "pictures", pictures, "phone", c.str("phone"), "email", c.str("email")));
        return null;
    }

    private static Object videoList(Ctx c) {
        List<Post> list = visible(c, p -> p.type == 3);
        String first = c.str("trendsId", "dynamicId");
        if (first != null) {
            Post p = post(c, first);
            list.remove(p);
            list.add(0, p);
        }
        return page(c, list);
    }

    private static void addFiles(Ctx c, Comment cm) {
        for (JsonElement e : c.array("__ossFiles__", "files")) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!e.isJsonObject()) o.addProperty("url", e.getAsString());
            cm.files.add(media(c, o));
        }
    }

    private static Object publishComment(Ctx c) {
        Post p = post(c, c.need("缺少动态编号", "trendsId", "dynamicId"));
        Comment cm = newComment(c, p.id);
        if (!p.userId.equals(cm.userId)) c.state.notify(p.userId, c.me().nickname + " 评论了你的动态：" + cm.content);
        return commentJson(c, cm);
    }

    private static Object publishReply(Ctx c) {
        Comment parent = comment(c, c.need("缺少评论编号", "commentsId", "commentId"));
        if (parent.parentId != null) parent = comment(c, parent.parentId);
        Comment to = c.str("replyId") == null ? null : comment(c, c.str("replyId"));
        Comment cm = newComment(c, parent.postId);
        cm.parentId = parent.id;
        cm.replyToUserId = to != null ? to.userId : parent.userId;
        if (!cm.replyToUserId.equals(cm.userId)) c.state.notify(cm.replyToUserId, c.me().nickname + " 回复了你：" + cm.content);
        return commentJson(c, cm);
    }

    private static Comment newComment(Ctx c, String postId) {
        Comment cm = new Comment();
        cm.content = c.str("content") == null ? "" : c.str("content");
        addFiles(c, cm);
        if (cm.content.isEmpty() && cm.files.isEmpty()) throw new ApiError(400, "请输入评论内容");
        if (cm.content.length() > 500) throw new ApiError(400, "评论不能超过500字");
        cm.id = c.state.nextId("cm");
        cm.postId = postId;
        cm.userId = c.me().id;
        cm.city = c.str("city");
        cm.created = System.currentTimeMillis();
        c.state.comments.put(cm.id, cm);
        return cm;
    }

    private static Object deleteComment(Ctx c, Comment cm) {
        Post p = c.state.posts.get(cm.postId);
        String me = c.me().id;
        if (!cm.userId.equals(me) && (p == null || !p.userId.equals(me))) throw new ApiError(403, "无权删除该评论");
        c.state.comments.remove(cm.id);
        c.state.comments.values().removeIf(r -> cm.id.equals(r.parentId));
        return null;
    }

    private static Object topComment(Ctx c) {
        Post p = ownPost(c, c.need("缺少动态编号", "trendsId"));
        String id = c.str("commentsId");
        Comment target = id == null ? null : comment(c, id);
        if (target != null && (!target.postId.equals(p.id) || target.parentId != null)) throw new ApiError(400, "评论不属于该动态");
        for (Comment cm : c.state.comments.values()) if (cm.postId.equals(p.id)) cm.top = cm == target;
        return null;
    }

    private static Object follow(Ctx c) {
        String other = c.need("缺少用户编号", "userId");
        String action = c.need("缺少操作类型", "action", "type");
        User me = c.me();
        if (c.state.user(other) == null) throw new ApiError(404, "用户不存在");
        if (other.equals(me.id)) throw new ApiError(400, "不能关注自己");
        if (action.equals("follow")) {
            if (c.state.followsOf(me.id).add(other)) c.state.notify(other, me.nickname + " 关注了你");
        } else if (action.equals("cancel")) {
            c.state.followsOf(me.id).remove(other);
        } else {
            throw new ApiError(400, "操作类型只能是follow或cancel");
        }
        return map("followType", followType(c.state, me.id, other), "followStatus", followType(c.state, me.id, other));
    }

    private static Object followList(Ctx c, String userId, boolean fans) {
        User u = c.state.user(userId);
        if (u == null) throw new ApiError(404, "用户不存在");
        if (!u.id.equals(c.me().id) && !(fans ? u.showFans : u.showFollow)) throw new ApiError(403, fans ? "对方已隐藏粉丝列表" : "对方已隐藏关注列表");
        Set<String> ids = fans ? fans(c.state, u.id) : c.state.followsOf(u.id);
        return items(c, c.state.users.values().stream().filter(x -> ids.contains(x.id)).toList(), x -> userItem(c, x));
    }

    private static Object profileSetting(Ctx c) {
        User u = c.me();
        String desc = c.str("userDesc", "desc", "signature");
        if (desc == null && c.body.has("userDesc") && c.body.get("userDesc").isJsonPrimitive()) desc = "";
        if (desc != null && desc.length() > 100) throw new ApiError(400, "简介不能超过100字");
        if (desc != null) u.desc = desc;
        String f = c.str("showFollow"), fs = c.str("showFans");
        if (f != null) u.showFollow = f.equals("1") || f.equals("true");
        if (fs != null) u.showFans = fs.equals("1") || fs.equals("true");
        return null;
    }

    private static Object queryPage(Ctx c) {
        String id = c.str("trendsId", "dynamicId");
        int size = c.num(10, "pageSize");
        if (size < 1) throw new ApiError(400, "每页条数需大于0");
        List<Post> list = visible(c, p -> true);
        if (id == null) return map("total", list.size(), "pageSize", size, "pages", (list.size() + size - 1) / size);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) return map("trendsId", id, "index", i, "pageNo", i / size + 1);
        }
        throw new ApiError(404, "动态不存在或已删除");
    }

    private static Object topList(Ctx c) {
        String tab = c.str("tabCode") == null ? "hot" : c.str("tabCode");
        List<Post> list = visible(c, p -> p.status == 1);
        if (tab.equals("topic")) { // dynamics of the hottest topics first
            List<Topic> hot = topicList(c, c.state.topics.values());
            list.removeIf(p -> p.topicIds.isEmpty());
            list.sort(Comparator.comparingInt((Post p) -> p.topicIds.stream().mapToInt(id -> hot.indexOf(c.state.topics.get(id))).min().orElse(0)));
        } else if (tab.equals("hot")) {
            list.sort(Comparator.comparingLong((Post p) -> p.likes.size() * 3L + p.readCount
                    + 2 * c.state.comments.values().stream().filter(cm -> cm.postId.equals(p.id)).count()).reversed());
        } else {
            throw new ApiError(404, "榜单不存在");
        }
        return items(c, list);
    }

    private static Object company(Ctx c, boolean follow) {
        String id = c.need("缺少企业编号", "company_id");
        if (!c.state.companies.containsKey(id)) throw new ApiError(404, "企业不存在");
        Set<String> set = c.state.companyFollows.computeIfAbsent(c.me().id, k -> new HashSet<>());
        if (follow) set.add(id);
        else set.remove(id);
        return map("company_id", id, "followStatus", follow ? 1 : 0);
    }
}
