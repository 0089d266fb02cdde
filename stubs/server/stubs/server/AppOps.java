// Part of the stand-in server (replaces the real server's user, launch, hall, mine, check-in and step operations):
// the operation numbers of com/tool/common/net/NetApi.kt and app/user/UserApi.kt.
package stubs.server;

import static stubs.server.ServerState.map;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.ServerState.ApiError;
import stubs.server.ServerState.User;
import stubs.server.StandInServer.Ctx;

class AppOps {

    static void register(Map<Integer, StandInServer.Op> ops) {
        ops.put(8000, AppOps::launchModel);
        ops.put(8001, AppOps::updateModel);
        ops.put(8002, AppOps::login);
        ops.put(8003, AppOps::registerCode);
        ops.put(8004, c -> userModel(c.me()));
        ops.put(8005, AppOps::hallData);
        ops.put(8006, c -> myTab(c, c.me()));
        ops.put(8019, c -> {
            User u = c.state.user(c.need("缺少用户编号", "userCode", "userId"));
            if (u == null) throw new ApiError(404, "用户不存在");
            return myTab(c, u);
        });
        ops.put(8007, AppOps::moduleContent);
        ops.put(8008, AppOps::checkInIndex);
        ops.put(8009, c -> c.state.emotions);
        ops.put(8010, AppOps::checkIn);
        ops.put(8012, c -> map("items", c.state.ads));
        ops.put(8013, AppOps::updateNickname);
        ops.put(8014, c -> convertSteps(c, LocalDate.now()));
        ops.put(8015, AppOps::stepRecords);
        ops.put(8016, c -> {
            String date = c.need("缺少兑换日期", "exchangeDate");
            LocalDate day;
            try {
                day = LocalDate.parse(date);
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "日期格式错误");
            }
            if (day.isAfter(LocalDate.now()) || day.isBefore(LocalDate.now().minusDays(7))) throw new ApiError(400, "只能兑换最近7天的步数");
            return convertSteps(c, day);
        });
        ops.put(8017, c -> {
            User u = c.me();
            return map("userId", u.id, "nickname", u.nickname, "nickName", u.nickname, "avatar", u.avatar, "points", u.points,
                    "checkInDays", u.checkIns.size(), "followCount", c.state.followsOf(u.id).size(), "fansCount", CommunityOps.fans(c.state, u.id).size());
        });
        ops.put(8018, AppOps::updateShowStatus);
        ops.put(7047, c -> {
            User u = c.state.user(c.str("userId", "userCode") == null ? c.me().id : c.str("userId", "userCode"));
            if (u == null) throw new ApiError(404, "用户不存在");
            return map("userInfo", userModel(u), "communityData", communityData(c, u), "dynamicList", CommunityOps.page(c, CommunityOps.visible(c, p -> p.userId.equals(u.id))));
        });
    }

    static Map<String, Object> userModel(User u) {
        return map("id", u.id, "userId", u.id, "clientId", u.id, "name", u.name, "nickName", u.nickname, "nickname", u.nickname,
                "avatar", u.avatar, "show_avatars", u.avatar, "mobile", u.mobile, "organization", u.organization,
                "isFamilyAccount", u.family, "isVip", u.vip, "isOfficial", u.official, "points", u.points);
    }

    private static Map<String, Object> launchData(Ctx c) {
        Map<String, Object> m = map("register_cookie_domains", List.of("127.0.0.1"), "service_tel", "400-000-0000",
                "message_url", "@/h5/message");
        m.putAll(updateModel(c));
        String agreements = "<a href='" + c.state.baseUrl + "h5/user-agreement'>《用户协议》</a>和<a href='" + c.state.baseUrl
                + "h5/privacy-policy'>《隐私政策》</a>";
        Map<String, Object> msg = map("login_protocol", "登录即表示同意" + agreements,
                "service_msg", "客服电话 400-000-0000", "verification_code_tips", "验证码已发送，5分钟内有效",
                "login_protocol_bottom", map("title", "用户协议与隐私政策", "content", "请阅读" + agreements + "后继续"),
                "community_service_url", "@/h5/user-agreement", "community_service_title", "社区公约",
                "community_marquee", "文明发言，友善交流", "community_dialog_msg", "欢迎来到社区，请遵守社区公约");
        m.put("msg", msg);
        List<Object> items = new ArrayList<>(); // TC001 holds every channel, grouped by firstLevelName
        for (Map<String, Object> group : c.state.channels) {
            for (Object o : (List<?>) group.get("children")) {
                Map<?, ?> ch = (Map<?, ?>) o;
                items.add(map("type", "channel", "communityTag", "channel", "channelName", ch.get("name"), "channelCode", ch.get("code"),
                        "firstLevelName", group.get("name"), "level", 2, "defaultAdd", "1", "icon", ch.get("icon"), "sort", ch.get("sort")));
            }
        }
        List<Object> doings = List.of(map("type", "activity", "communityTag", "activity", "channelName", "夏日音乐会", "activityId", "a1",
                "level", 2, "defaultAdd", "1"));
        List<Object> tabs = List.of(map("tabCode", "TC001", "tabName", "推荐", "items", items),
                map("tabCode", "TC002", "tabName", "关注"), map("tabCode", "TC004", "tabName", "活动", "items", doings),
                map("tabCode", "TC005", "tabName", "文章"));
        m.put("community_tab_list", tabs);
        return m;
    }

    private static Object launchModel(Ctx c) {
        return launchData(c);
    }

    /** The app's version comes as versionCode in the head, body or a header; without one no update is offered. */
    private static Map<String, Object> updateModel(Ctx c) {
        String v = c.str("versionCode");
        if (v == null && c.head.has("versionCode")) v = c.head.get("versionCode").getAsString();
        if (v == null) v = c.headers.get("versioncode");
        boolean update;
        try {
            update = v != null && Integer.parseInt(v.trim()) < c.state.latestVersionCode;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "版本号格式错误");
        }
        ServerState.Upload apk = c.state.uploads.get(c.state.apkUploadId);
        return map("update", update ? 1 : 0, "update_msg", "新版本 " + c.state.latestVersionName + "：修复已知问题",
                "update_url", c.state.fileUrl(apk.id), "update_file_md5", ServerState.md5(apk.bytes),
                "versionName", c.state.latestVersionName, "versionCode", c.state.latestVersionCode);
    }

    private static Object login(Ctx c) {
        String username = c.need("请输入手机号", "username");
        String method = c.need("缺少认证方式", "authMethod");
        User u = c.state.userByMobile(username);
        if (method.equals("UsernamePassword")) {
            String password = c.need("请输入密码", "password");
            if (u == null || !u.password.equals(password)) throw new ApiError(1001, "账号或密码错误");
        } else if (method.equals("UsernameSM")) {
            String code = c.need("请输入验证码", "checkCode");
            String[] issued = c.state.smsCodes.get(username);
            if (issued == null || !issued[0].equals(code)) throw new ApiError(1002, "验证码错误");
            if (System.currentTimeMillis() - Long.parseLong(issued[1]) > 5 * 60_000L) throw new ApiError(1003, "验证码已过期");
            c.state.smsCodes.remove(username);
            if (u == null) {
                u = new User();
                u.id = c.state.nextId("u");
                u.mobile = username;
                u.password = c.state.newToken();
                u.nickname = "用户" + username.substring(username.length() - 4);
                u.name = u.nickname;
                u.organization = "";
                c.state.users.put(u.id, u);
            }
        } else {
            throw new ApiError(400, "不支持的认证方式");
        }
        String token = c.state.newToken();
        c.state.tokens.put(token, u.id);
        return map("accessToken", token, "sdicToken", c.state.newToken(), "amToken", c.state.newToken(),
                "init_data", launchData(c), "userInfo", userModel(u));
    }

    private static Object registerCode(Ctx c) {
        String mobile = c.need("请输入手机号", "mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式错误");
        String[] last = c.state.smsCodes.get(mobile);
        if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < 60_000L) throw new ApiError(1004, "验证码发送过于频繁，请稍后再试");
        String code = c.state.newSmsCode();
        c.state.smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // The code only goes to this process's standard output; no text message reaches the
        // number, unlike a real code request.
        System.out.println("[stand-in SMS] " + mobile + ": " + code);
        return null;
    }

    private static Set<String> hidden(Ctx c) {
        return c.state.hiddenContents.computeIfAbsent(c.me().id, k -> new java.util.HashSet<>());
    }

    private static Object hallData(Ctx c) {
        List<Object> modules = new ArrayList<>();
        for (Map<String, Object> m : c.state.hallModules) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(m);
            List<Object> contents = new ArrayList<>();
            for (Object o : (List<?>) m.get("contents")) {
                if (!hidden(c).contains(((Map<?, ?>) o).get("moduleContentCode"))) contents.add(o);
            }
            copy.put("contents", contents);
            modules.add(copy);
        }
        return map("msgNum", c.state.unread(c.me().id), "modules", modules);
    }

    private static Map<?, ?> findContent(Ctx c, String code) {
        for (Map<String, Object> m : c.state.hallModules) {
            for (Object o : (List<?>) m.get("contents")) if (((Map<?, ?>) o).get("moduleContentCode").equals(code)) return (Map<?, ?>) o;
        }
        return null;
    }

    private static Object moduleContent(Ctx c) {
        String module = c.need("缺少模块编号", "moduleCode");
        String content = c.str("moduleContentCode");
        for (Map<String, Object> m : c.state.hallModules) {
            if (!m.get("moduleCode").equals(module)) continue;
            if (content == null) return m;
            for (Object o : (List<?>) m.get("contents")) if (((Map<?, ?>) o).get("moduleContentCode").equals(content)) return o;
            throw new ApiError(404, "内容不存在");
        }
        throw new ApiError(404, "模块不存在");
    }

    private static Object updateShowStatus(Ctx c) {
        String code = c.need("缺少内容编号", "code");
        String show = c.need("缺少显示状态", "show");
        if (findContent(c, code) == null) throw new ApiError(404, "内容不存在");
        if (show.equals("1")) hidden(c).remove(code);
        else if (show.equals("0")) hidden(c).add(code);
        else throw new ApiError(400, "显示状态只能是0或1");
        return null;
    }

    private static Object updateNickname(Ctx c) {
        String name = c.need("请输入昵称", "nickname");
        if (name.length() < 2 || name.length() > 16) throw new ApiError(400, "昵称长度需为2-16个字符");
        for (User other : c.state.users.values()) {
            if (other != c.me() && name.equals(other.nickname)) throw new ApiError(1005, "昵称已被占用");
        }
        c.me().nickname = name;
        return null;
    }

    private static List<Object> communityData(Ctx c, User u) {
        int likes = 0;
        for (ServerState.Post p : c.state.posts.values()) if (p.userId.equals(u.id) && !p.draft) likes += p.likes.size();
        // canShowList is the owner's stored choice (the settings switches read it from the owner's own page).
        return List.of(
                map("dataId", "follow", "name", "关注", "count", c.state.followsOf(u.id).size(), "canShowList", u.showFollow),
                map("dataId", "fans", "name", "粉丝", "count", CommunityOps.fans(c.state, u.id).size(), "canShowList", u.showFans),
                map("dataId", "like", "name", "获赞", "count", likes, "canShowList", false));
    }

    private static Object myTab(Ctx c, User u) {
        String today = ServerState.today();
        int todayStep = u.steps.getOrDefault(today, 0);
        int week = 0;
        for (int i = 0; i < 7; i++) week += u.steps.getOrDefault(LocalDate.now().minusDays(i).toString(), 0);
        List<Object> honors = new ArrayList<>();
        if (!u.checkIns.isEmpty()) honors.add(map("name", "签到达人", "level", Math.min(u.checkIns.size(), 5), "icon", "@/files/img1/dot.png", "textColorList", List.of("#FF8A00", "#FF5500")));
        if (week >= 50_000) honors.add(map("name", "健步之星", "level", 1, "icon", "@/files/img1/dot.png", "textColorList", List.of("#2DB84D", "#128A30")));
        Map<String, Object> data = map(
                "personalInfo", map("userId", u.id, "avatar", u.avatar, "name", u.name, "nickName", u.nickname, "organization", u.organization,
                        "isVip", u.vip, "isOfficial", u.official, "desc", u.desc),
                "myStep", todayStep,
                "honorWall", honors,
                "integralBalance", List.of(map("name", "我的积分", "integral", u.points, "balance", u.points)),
                "communityData", communityData(c, u));
        if (c.user == u) {
            data.put("otherList", List.of(
                    map("name", "每日签到", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/CheckInActivity/service"),
                    map("name", "我的动态", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/MyDynamicActivity/service"),
                    map("name", "草稿箱", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/DynamicDraftActivity/service"),
                    map("name", "我的收藏", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/DynamicCollectionActivity/service"),
                    map("name", "话题合集", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/DynamicTopicCollectionActivity/service"),
                    map("name", "设置", "icon", "@/files/img1/dot.png", "clickType", "native", "clickUrl", "/SettingActivity/service")));
        } else {
            // followStatus as the home page reads it: 1 followed, 0 not (2 marks an unfollow on the app side).
            boolean followed = c.state.followsOf(c.me().id).contains(u.id);
            data.put("followStatus", followed ? 1 : 0);
            data.put("isFollowed", followed);
        }
        return data;
    }

    private static Object checkInIndex(Ctx c) {
        User u = c.me();
        LocalDate now = LocalDate.now();
        int reported = c.num(-1, "todayStep", "todayCompleteStep", "stepCount", "step");
        if (reported >= 0) u.steps.merge(now.toString(), reported, Math::max);
        int steps = u.steps.getOrDefault(now.toString(), 0);
        int[] todayCheck = u.checkIns.get(now.toString());
        int run = 0;
        for (LocalDate d = todayCheck != null ? now : now.minusDays(1); u.checkIns.containsKey(d.toString()); d = d.minusDays(1)) run++;
        List<Object> weekList = new ArrayList<>();
        LocalDate monday = now.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            int[] ci = u.checkIns.get(d.toString());
            weekList.add(map("isCheckIn", ci != null ? 1 : 0, "isPast", d.isBefore(now) ? 1 : 0, "isToday", d.equals(now) ? 1 : 0,
                    "point", ci != null ? ci[1] : d.isBefore(now) ? 0 : ServerState.checkInPoints(u, d), "pointIconUrl", "@/files/img1/dot.png",
                    "showCheckInDate", d.equals(now) ? "今天" : d.getMonthValue() + "." + d.getDayOfMonth()));
        }
        List<Object> days = new ArrayList<>();
        LocalDate first = now.withDayOfMonth(1);
        for (int i = first.getDayOfWeek().getValue() % 7; i > 0; i--) {
            days.add(map("showDate", String.valueOf(first.minusDays(i).getDayOfMonth()), "isAsh", 1, "isToday", 0, "isCheckIn", 0));
        }
        for (LocalDate d = first; d.getMonth() == now.getMonth(); d = d.plusDays(1)) {
            int[] ci = u.checkIns.get(d.toString());
            Map<?, ?> emotion = ci == null ? null : emotion(c, ci[0]);
            days.add(map("showDate", String.valueOf(d.getDayOfMonth()), "isAsh", d.isAfter(now) ? 1 : 0, "isToday", d.equals(now) ? 1 : 0,
                    "isCheckIn", ci != null ? 1 : 0, "emotionTypeName", emotion == null ? null : emotion.get("emotionTypeName"),
                    "emotionIconUrl", emotion == null ? null : emotion.get("emotionIconUrl")));
        }
        String[] limits = {"", "1和6", "2和7", "3和8", "4和9", "5和0", "", ""};
        String limit = limits[now.getDayOfWeek().getValue()];
        return map("checkInRuleUrl", "@/h5/checkin-rule", "weather", "北京 晴 26℃",
                "limit", limit.isEmpty() ? "今日不限行" : "今日尾号限行 " + limit,
                "step", map("todayCompleteStep", steps, "targetStep", 10000, "canConvert", u.converted.containsKey(now.toString()) ? 0 : 1,
                        "convertPoint", ServerState.stepPoints(steps)),
                "checkIn", weekList, "calendar", days, "isCheckIn", todayCheck != null ? 1 : 0, "continuousDays", run, "point", u.points);
    }

    private static Map<?, ?> emotion(Ctx c, int type) {
        for (Map<String, Object> e : c.state.emotions) if (((Integer) e.get("emotionType")) == type) return e;
        return null;
    }

    private static Object checkIn(Ctx c) {
        User u = c.me();
        String today = ServerState.today();
        if (u.checkIns.containsKey(today)) throw new ApiError(1006, "今日已签到");
        int type = c.num(0, "emotionType");
        if (type != 0 && emotion(c, type) == null) throw new ApiError(400, "心情类型不存在");
        int point = ServerState.checkInPoints(u, LocalDate.now());
        u.checkIns.put(today, new int[]{type, point});
        u.points += point;
        return map("point", point, "totalPoint", u.points);
    }

    private static Object convertSteps(Ctx c, LocalDate day) {
        User u = c.me();
        String date = day.toString();
        if (u.converted.containsKey(date)) throw new ApiError(1007, "该日步数已兑换");
        int steps = u.steps.getOrDefault(date, 0);
        int point = ServerState.stepPoints(steps);
        if (point == 0) throw new ApiError(1008, "步数不足1000步，暂不能兑换");
        u.converted.put(date, point);
        u.points += point;
        // As the result dialog reads it: the first common cell is its title, the first special cell the points.
        return map("exchangeDate", date, "step", steps, "point", point, "message", List.of(map("type", "common", "text", "兑换成功"),
                map("type", "special", "text", "+" + point), map("type", "common", "text", "积分")));
    }

    private static List<Object> message(int steps, int point) {
        return List.of(map("type", "common", "text", "步数"), map("type", "special", "text", String.valueOf(steps)),
                map("type", "common", "text", "步，兑换"), map("type", "special", "text", String.valueOf(point)), map("type", "common", "text", "积分"));
    }

    private static Object stepRecords(Ctx c) {
        User u = c.me();
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            String date = LocalDate.now().minusDays(i).toString();
            int steps = u.steps.getOrDefault(date, 0);
            Integer done = u.converted.get(date);
            list.add(map("walkingDate", date, "walkingSteps", steps, "canExchange", done != null ? 1 : 0,
                    "point", done != null ? done : ServerState.stepPoints(steps), "message", message(steps, done != null ? done : ServerState.stepPoints(steps))));
        }
        return list;
    }
}
