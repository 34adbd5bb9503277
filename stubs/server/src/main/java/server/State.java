// Stand-in for the app's real server (written for tests and local runs): the in-memory model of one
// run (users and sessions, friends and messages, check-in, tasks, wallet, gifts, withdrawals, fund
// pools, settlement, daily reports) and the job logic behind every endpoint. Every reply is computed
// from this state. The SMS service and outside payout services are stand-ins: codes and payouts are
// printed to System.out and kept here.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public final class State {
    /** The admin account: vip 128 (超级管理员) passes every management check (16, 32, 64). */
    public static final String ADMIN_PHONE = "13800000001";
    public static final String ADMIN_NAME = ADMIN_PHONE;
    public static final String ADMIN_DISPLAY_NAME = "管理员小王";
    public static final int ADMIN_VIP = 128;
    /** The plain account, activated for the check-in area, a direct sub of the admin. */
    public static final String USER_PHONE = "13800000002";
    public static final String USER_NAME = USER_PHONE;
    public static final String USER_DISPLAY_NAME = "小李";
    public static final int USER_VIP = 0;

    public static final int DAILY_TASKS = 5;
    public static final int POOL_PER_TASK = 100;
    public static final int CARD_PRICE = 1000;
    public static final int RELINK_FEE = 10000;
    public static final int HIGH_LEVEL = 3;
    public static final int GIFT_TRIES = 5;
    public static final int COINS_PER_YUAN = 10000;
    public static final int BEANS_PER_YUAN = 20000;
    static final double AD_INCOME = 0.05;
    static final LocalDate EPOCH = LocalDate.of(2024, 1, 1);

    /** One reply: status code, body and whether the body is JSON. */
    public record Reply(int code, String body, boolean json) {
        static Reply text(int code, String body) { return new Reply(code, body, false); }
        static Reply code(int code) { return new Reply(code, "", false); }
    }

    // ---------------------------------------------------------------- model

    static final class User {
        String name, id, displayName, image = "", license;
        int vip, level = 1, checkins, coins, bean, adProp, remainTask, amountPool, adCoolingEndTime;
        int taskDay = Integer.MIN_VALUE, lastSignDay = Integer.MIN_VALUE;
        long adStartedAt = -1;
        boolean activated, locked, deleted;
        int deletedDay;
        double loggedKey; // 0 = no session
        String record = "";
        String alipay = "", alipayName = "", weichat = "", weichatName = "";
        boolean alipayDraw, weichatDraw;
        final Set<String> follows = new LinkedHashSet<>();
    }

    static final class Draw {
        String id, user, account, accountName, explain = "", orderId = "";
        int time, currency, channel, status = 1, handleTime, transferTime;
        double amount;
    }

    static final class Gift {
        String giftId, giftName = "广告卡", fromName, password, postscript, toName;
        int count, createTime, receiveTime, triesLeft = GIFT_TRIES;
        boolean received;
    }

    static final class Message {
        String id, from, to, title, body, image, displayName, attachment = "";
        int createRelativeDate, executed, count;
        boolean read;
    }

    static final class FriendMsg {
        int id, relativeDate;
        String from, to, content;
        boolean delivered;
    }

    static final class DayStat {
        int users, taskUsers, splashAD, rewardAD, useProp, buyProp;
        double adIncome;
        long beanDraw, highBean, lowBean;
        final Set<String> liveTaskUsers = new LinkedHashSet<>();
    }

    static final class Month {
        int yearAndMonth, status, userCount;
        long splashAD, rewardAD, useProp, buyProp, beanDraw, highBean, lowBean;
        double adIncome, usePct, buyPct, userPct, grossProfit;
        final List<Map<String, Object>> events = new ArrayList<>();
    }

    private record Code(String code, long expires) {}

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Draw> draws = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<FriendMsg> friendMessages = new ArrayList<>();
    private final Map<Integer, DayStat> days = new TreeMap<>();
    private final Map<Integer, Month> months = new TreeMap<>();
    private final Map<String, List<Map<String, Object>>> poolEvents = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Map<String, Code> mgmtCodes = new HashMap<>();
    private final Map<String, String> lastMgmt = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private double fundPool = 20000, incomePool = 3560.5, taxPool = 128.4, vatPool = 36.9, taxReservePool = 300;
    private int nextUserId = 10001, nextSeq = 1001;
    private String pictureBase = "http://127.0.0.1:52223/pictures/";

    public State() {
        seed();
    }

    // ---------------------------------------------------------------- API for tests

    /** The last SMS login code sent to this phone, or null. */
    public String lastSmsCode(String phone) { return lastSms.get(phone); }

    /** The last management code sent to this admin, or null. */
    public String lastManagementCode(String name) { return lastMgmt.get(name); }

    /** Locks an account (as the server does after abnormal behaviour), for tests of the unlock job. */
    public synchronized void lockUser(String name) {
        User u = users.get(name);
        if (u != null) { u.locked = true; u.loggedKey = 0; }
    }

    /** Current session key of a signed-in account, or 0. */
    public synchronized double loggedKey(String name) {
        User u = users.get(name);
        return u == null ? 0 : u.loggedKey;
    }

    /** Activates an account for the check-in area (as an activated user's scan of its badge does), for tests. */
    public synchronized void activate(String name) {
        User u = users.get(name);
        if (u != null) u.activated = true;
    }

    /** Puts a system message (with an attachment of 金币 or 广告卡, or none) in an account's inside messages, for tests. */
    public synchronized void sendSystemMessage(String to, String title, String body, String attachment, int count) {
        addMessage(null, to, title, body, attachment, count);
    }

    synchronized void setPictureBase(String base) { pictureBase = base; }

    byte[] picture(String file) {
        byte[] b = pictures.get(file);
        if (b == null && Seed.isSeedPicture(file)) {
            b = Seed.placeholderPng(file);
            pictures.put(file, b);
        }
        return b;
    }

    // ---------------------------------------------------------------- time

    static int today() { return (int) ChronoUnit.DAYS.between(EPOCH, LocalDate.now()); }

    static int nowSec() { return (int) Duration.between(EPOCH.atStartOfDay(), LocalDateTime.now()).getSeconds(); }

    static long nowMs() { return Duration.between(EPOCH.atStartOfDay(), LocalDateTime.now()).toMillis(); }

    static int ym(LocalDate d) { return d.getYear() * 12 + d.getMonthValue() - 1; }

    static boolean serviceTime() {
        if (Boolean.parseBoolean(System.getProperty("server.alwaysOpen", "true"))) return true;
        int h = LocalDateTime.now().getHour();
        return h >= 5 && h < 23;
    }

    // ---------------------------------------------------------------- check-in record (as the app's Tool.kt)

    /** The app's Tool.addTodayToQianDaoRecordStr with "today" as a parameter. */
    static String addDay(String record, int day) {
        if (record.isEmpty()) {
            return day + "@" + Base64.getEncoder().encodeToString(new byte[] {(byte) 0x80, 0});
        }
        if (!record.matches("^\\d+@.+$")) return "";
        int at = record.indexOf('@');
        long diff = day - Long.parseLong(record.substring(0, at));
        if (diff <= 0) return record;
        byte[] old = Base64.getDecoder().decode(record.substring(at + 1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int next = 0, idx = 0;
        for (long i = 0; i < diff; i++) {
            if (i == 0) next |= 1 << (7 - idx);
            if (++idx == 8) { out.write(next); next = 0; idx = 0; }
        }
        for (byte b : old) {
            for (int j = 0; j < 8; j++) {
                if (((b & 0xFF) & (1 << (7 - j))) != 0) next |= 1 << (7 - idx);
                if (++idx == 8) { out.write(next); next = 0; idx = 0; }
            }
        }
        if (idx > 0) out.write(next);
        return day + "@" + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        int today = today();
        User admin = newUser(ADMIN_PHONE, ADMIN_DISPLAY_NAME, null);
        admin.vip = ADMIN_VIP; admin.activated = true; admin.image = "avatar_" + admin.id + ".png";
        admin.coins = 120000; admin.bean = 60000; admin.adProp = 20; admin.checkins = 30; admin.level = 5;
        admin.weichat = "wx_admin01"; admin.weichatName = "王管理";
        for (int d : new int[] {today - 4, today - 2, today - 1}) admin.record = addDay(admin.record, d);
        User user = newUser(USER_PHONE, USER_DISPLAY_NAME, admin);
        user.activated = true; user.image = "avatar_" + user.id + ".png";
        user.coins = 25000; user.bean = 30000; user.adProp = 5; user.checkins = 3; user.level = 1;
        user.alipay = "13800000002"; user.alipayName = "李小明";
        for (int d : new int[] {today - 5, today - 3, today - 2}) user.record = addDay(user.record, d);
        user.follows.add(admin.name);
        addMessage(null, user.name, "欢迎加入", "新用户礼包：100金币，请收取。", "金币", 100);
        addMessage(null, user.name, "签到规则", "每天完成全部任务后即可签到，领取签到奖池中的金豆。", "", 0);
        addMessage(null, admin.name, "管理提示", "本月月结单待处理。", "", 0);
        FriendMsg fm = new FriendMsg();
        fm.id = nextSeq++; fm.from = admin.name; fm.to = user.name; fm.content = "你好，欢迎使用！"; fm.relativeDate = nowSec() - 3600;
        friendMessages.add(fm);

        // History of daily figures from the first day of the third month back, and the months built on it.
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(3);
        Random r = new Random(20240101);
        for (int d = (int) ChronoUnit.DAYS.between(EPOCH, first); d <= today; d++) {
            DayStat s = new DayStat();
            s.users = 40 + r.nextInt(20);
            s.taskUsers = 10 + r.nextInt(20);
            s.rewardAD = s.taskUsers * DAILY_TASKS + r.nextInt(30);
            s.splashAD = 30 + r.nextInt(40);
            s.useProp = r.nextInt(15);
            s.buyProp = r.nextInt(10);
            s.adIncome = Math.round((s.rewardAD * AD_INCOME + s.splashAD * 0.01) * 100) / 100.0;
            s.highBean = r.nextInt(3) * 500L;
            s.lowBean = (long) s.taskUsers * DAILY_TASKS * POOL_PER_TASK;
            s.beanDraw = r.nextInt(2) * 2000L;
            if (d == today) { s.taskUsers = 0; s.rewardAD = 0; s.useProp = 0; s.buyProp = 0; s.adIncome = 0; s.beanDraw = 0; }
            days.put(d, s);
        }
        for (int i = 3; i >= 1; i--) {
            YearMonth m = YearMonth.now().minusMonths(i);
            Month mo = new Month();
            mo.yearAndMonth = m.getYear() * 12 + m.getMonthValue() - 1;
            for (Map.Entry<Integer, DayStat> e : days.entrySet()) {
                LocalDate d = EPOCH.plusDays(e.getKey());
                if (!YearMonth.from(d).equals(m)) continue;
                DayStat s = e.getValue();
                mo.userCount = Math.max(mo.userCount, s.users);
                mo.splashAD += s.splashAD; mo.rewardAD += s.rewardAD; mo.useProp += s.useProp; mo.buyProp += s.buyProp;
                mo.adIncome += s.adIncome; mo.beanDraw += s.beanDraw; mo.highBean += s.highBean; mo.lowBean += s.lowBean;
            }
            mo.adIncome = round2(mo.adIncome);
            if (i > 1) {
                mo.usePct = 1; mo.buyPct = 1; mo.userPct = 1; mo.status = 2; mo.grossProfit = grossProfit(mo);
                monthEvent(mo, admin, 5, 0, "完结月结单");
            }
            months.put(mo.yearAndMonth, mo);
        }
        poolEvent("fundPool", "资金池", fundPool, fundPool, "初始", "初始资金", nowMs() - 86_400_000L);
        poolEvent("taxPool", "个税池", taxPool, taxPool, "初始", "历史代扣个税", nowMs() - 86_400_000L);
        poolEvent("vatPool", "增值税池", vatPool, vatPool, "初始", "历史广告增值税", nowMs() - 86_400_000L);
    }

    private User newUser(String phone, String displayName, User parent) {
        User u = new User();
        u.name = phone;
        u.id = String.valueOf(nextUserId++);
        u.displayName = displayName;
        u.license = parent == null ? u.id : parent.license + "-" + u.id;
        users.put(phone, u);
        return u;
    }

    private void addMessage(User from, String to, String title, String body, String attachment, int count) {
        Message m = new Message();
        m.id = "M" + nextSeq++;
        m.from = from == null ? null : from.name;
        m.image = from == null ? null : from.image;
        m.displayName = from == null ? null : from.displayName;
        m.to = to; m.title = title; m.body = body; m.attachment = attachment; m.count = count;
        m.executed = attachment.isEmpty() ? 0 : 1;
        m.createRelativeDate = nowSec();
        messages.add(m);
    }

    // ---------------------------------------------------------------- routing

    private interface H extends BiFunction<User, Map<String, String>, Reply> {}

    private final Map<String, H> routes = new HashMap<>();
    private static final Set<String> PUBLIC = Set.of("getLoginSMSCode", "loginApp");
    private static final Set<String> ANONYMOUS_OK = Set.of("getCaipu", "getShicai", "getCaipuById", "getShicaiById");

    {
        routes.put("getLoginSMSCode", (u, f) -> getLoginSMSCode(f));
        routes.put("loginApp", (u, f) -> loginApp(f));
        routes.put("hello", this::hello);
        routes.put("getCaipu", (u, f) -> newer(Seed.CAIPU.stream().filter(c -> c.id > intOr(f.get("maxId"), -1)).toList()));
        routes.put("getShicai", (u, f) -> newer(Seed.SHICAI.stream().filter(c -> c.id > intOr(f.get("maxId"), -1)).toList()));
        routes.put("getCaipuById", (u, f) -> one(Seed.CAIPU.stream().filter(c -> c.id == intOr(f.get("caiPuId"), -1)).findFirst().orElse(null)));
        routes.put("getShicaiById", (u, f) -> one(Seed.SHICAI.stream().filter(c -> c.id == intOr(f.get("shiCaiId"), -1)).findFirst().orElse(null)));
        routes.put("setdisplayName", this::setDisplayName);
        routes.put("destoryAccount", this::destroyAccount);
        routes.put("getUserInfo", this::getUserInfo);
        routes.put("getFriends", this::getFriends);
        routes.put("addFriend", this::addFriend);
        routes.put("deleteFriend", this::deleteFriend);
        routes.put("sendFriendMessage", this::sendFriendMessage);
        routes.put("getFriendMessage", this::getFriendMessage);
        routes.put("gaveAdCardByMessage", this::gaveAdCardByMessage);
        routes.put("activateQianDao", this::activateQianDao);
        routes.put("checkActivateQianDao", (u, f) -> Reply.text(200, String.valueOf(u.activated)));
        routes.put("getinsidemessage", this::getInsideMessage);
        routes.put("exemessage", this::exeMessage);
        routes.put("getDetailInfo", this::getDetailInfo);
        routes.put("qiandao", this::qianDao);
        routes.put("taskbyadstart", this::taskByAdStart);
        routes.put("taskbyadend", this::taskByAdEnd);
        routes.put("taskbyadcancel", this::taskByAdCancel);
        routes.put("taskbyprop", this::taskByProp);
        routes.put("getRelatedAccountInfo", this::getRelatedAccountInfo);
        routes.put("setRelatedAccount", this::setRelatedAccount);
        routes.put("getDrawList", this::getDrawList);
        routes.put("getDrawDetail", this::getDrawDetail);
        routes.put("draw", this::draw);
        routes.put("buyProp", this::buyProp);
        routes.put("adCardToGift", this::adCardToGift);
        routes.put("getAdCardGiftList", this::getAdCardGiftList);
        routes.put("getAdCardGiftById", this::getAdCardGiftById);
        routes.put("receiveAdCardGift", this::receiveAdCardGift);
        routes.put("recycleAdCardGift", this::recycleAdCardGift);
        routes.put("getSubList", this::getSubList);
        routes.put("getManagementCode", this::getManagementCode);
        routes.put("getFund", (u, f) -> needVip(u, 32) ? json(fundJson()) : Reply.text(402, "权限不足"));
        routes.put("getEvent", this::getEvent);
        routes.put("setfund", this::setFund);
        routes.put("setTaxPool", this::setTaxPool);
        routes.put("getWaitDrawList", this::getWaitDrawList);
        routes.put("payForWaitDraw", this::payForWaitDraw);
        routes.put("getMonthlyDataList", this::getMonthlyDataList);
        routes.put("getMonthlyDataDetail", this::getMonthlyDataDetail);
        routes.put("settle", this::settle);
        routes.put("getSettlementEvent", this::getSettlementEvent);
        routes.put("getDailyReports", this::getDailyReports);
        routes.put("getManagedUser", this::getManagedUser);
        routes.put("getManagedUserDetail", this::getManagedUserDetail);
        routes.put("setUserVip", this::setUserVip);
        routes.put("unlockUser", this::unlockUser);
        routes.put("moveUserTo", this::moveUserTo);
        routes.put("sentMessageTo", this::sentMessageTo);
    }

    /** Runs one form endpoint: 404 unknown, 501 out of service hours (when enforced), 401 unknown session. */
    public synchronized Reply call(String endpoint, Map<String, String> f, byte[] upload) {
        if (endpoint.equals("setUserImage")) {
            User u = auth(f);
            return u == null ? Reply.code(401) : setUserImage(u, upload);
        }
        H h = routes.get(endpoint);
        if (h == null) return Reply.text(404, "找不到接口");
        if (!serviceTime()) return Reply.text(501, "系统维护时间，请明日再试");
        User u = null;
        if (endpoint.equals("hello")) {
            User known = users.get(f.getOrDefault("name", ""));
            if (known != null && known.deleted) return Reply.text(420, "账号注销中");
            if (known != null && known.locked) return Reply.text(419, "账号异常");
        }
        if (!PUBLIC.contains(endpoint)) {
            u = auth(f);
            boolean anonymous = ANONYMOUS_OK.contains(endpoint) && f.getOrDefault("name", "").isEmpty();
            if (u == null && !anonymous) return Reply.text(401, "账号信息错误");
            if (u != null) touch(u);
        }
        return h.apply(u, f);
    }

    synchronized Reply serverConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("objectAddress", pictureBase);
        m.put("highLevel", HIGH_LEVEL);
        m.put("androidLowestVer", System.getProperty("server.androidLowestVer", "1.0"));
        m.put("agreementVer", Integer.getInteger("server.agreementVer", 1));
        return json(m);
    }

    private User auth(Map<String, String> f) {
        User u = users.get(f.getOrDefault("name", ""));
        if (u == null || u.deleted || u.locked || u.loggedKey == 0) return null;
        try {
            return Double.parseDouble(f.getOrDefault("loggedKey", "")) == u.loggedKey ? u : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Starts a new day's task counters. */
    private void touch(User u) {
        int today = today();
        if (u.taskDay != today) {
            u.taskDay = today;
            u.remainTask = DAILY_TASKS;
            u.amountPool = 0;
            u.adStartedAt = -1;
        }
    }

    private DayStat stat() { return days.computeIfAbsent(today(), d -> new DayStat()); }

    // ---------------------------------------------------------------- helpers

    private Reply json(Object o) { return new Reply(200, gson.toJson(o), true); }

    private Reply json(int code, Object o) { return new Reply(code, gson.toJson(o), true); }

    private Reply newer(List<?> rows) { return rows.isEmpty() ? Reply.text(201, "[]") : json(rows); }

    private Reply one(Object row) { return row == null ? Reply.code(201) : json(row); }

    static int intOr(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static Double dbl(String s) {
        try { return s == null || s.isBlank() ? null : Double.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(double v) { return new DecimalFormat("0.##").format(v); }

    private static boolean needVip(User u, int rank) { return (u.vip & 0xF0) >= rank; }

    private static String mask(String account, String name) {
        if (account.isEmpty()) return "";
        String a = account.length() > 6 ? account.substring(0, 3) + "*".repeat(account.length() - 6) + account.substring(account.length() - 3) : account;
        String n = name.isEmpty() ? "" : "*".repeat(name.length() - 1) + name.substring(name.length() - 1);
        return a + "（" + n + "）";
    }

    private User find(String key) {
        if (key == null || key.isEmpty()) return null;
        User u = users.get(key);
        if (u == null) u = users.values().stream().filter(x -> x.id.equals(key)).findFirst().orElse(null);
        return u == null || u.deleted ? null : u;
    }

    private static String parent(String license) {
        int i = license.lastIndexOf('-');
        return i < 0 ? "" : license.substring(0, i);
    }

    private int promotion(User u) {
        return (int) users.values().stream().filter(x -> !x.deleted && parent(x.license).equals(u.license)).count();
    }

    private Map<String, Object> simpleUser(User u, boolean own) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", u.name);
        m.put("id", u.id);
        m.put("image", u.image);
        m.put("loggedKey", own ? u.loggedKey : 0.0);
        m.put("displayName", u.displayName);
        m.put("vip", u.vip);
        m.put("activateQianDao", u.activated);
        return m;
    }

    private Map<String, Object> info(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("displayName", u == null ? "" : u.displayName);
        m.put("image", u == null ? "" : u.image);
        return m;
    }

    private boolean checkCode(User u, String code) {
        Code c = mgmtCodes.get(u.name);
        return c != null && c.expires > System.currentTimeMillis() && c.code.equals(code == null ? "" : code.trim());
    }

    private String newCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    // ---------------------------------------------------------------- login and profile

    private Reply getLoginSMSCode(Map<String, String> f) {
        String phone = f.getOrDefault("name", "").trim();
        if (!phone.matches("1\\d{10}")) return Reply.text(420, "请输入正确的手机号码");
        User u = users.get(phone);
        if (u != null && u.deleted) {
            if (u.deletedDay >= today()) return Reply.text(422, "账号注销中");
            users.remove(phone);
            u = null;
        }
        if (u != null && u.locked) return Reply.text(419, "账号已封禁");
        if (u == null && !Boolean.parseBoolean(System.getProperty("server.openRegistration", "true"))) return Reply.text(421, "未开放注册");
        if (u != null && u.loggedKey != 0 && f.containsKey("loggedKey") && auth(f) == u) return json(201, simpleUser(u, true));
        String code = newCode();
        smsCodes.put(phone, new Code(code, System.currentTimeMillis() + 5 * 60_000));
        lastSms.put(phone, code);
        System.out.println("[SMS] login code for " + phone + ": " + code);
        return Reply.text(200, "验证码已发送");
    }

    private Reply loginApp(Map<String, String> f) {
        String phone = f.getOrDefault("name", "").trim();
        User u = users.get(phone);
        Code c = smsCodes.get(phone);
        if (u != null && u.deleted) return Reply.text(420, "账号注销中");
        if (u != null && u.locked) return Reply.text(419, "账号异常");
        if (c == null) return Reply.text(401, "账号或验证码错误");
        if (c.expires < System.currentTimeMillis() || !c.code.equals(f.getOrDefault("password", "").trim())) return Reply.text(418, "验证码错误或者过期");
        smsCodes.remove(phone);
        if (u == null) {
            u = newUser(phone, "用户" + phone.substring(phone.length() - 4), null);
            stat().users++;
        }
        u.loggedKey = Math.floor(1e6 + random.nextDouble() * 9e9) / 1000.0;
        return json(simpleUser(u, true));
    }

    private Reply hello(User u, Map<String, String> f) { return json(simpleUser(u, true)); }

    private Reply setDisplayName(User u, Map<String, String> f) {
        String n = f.getOrDefault("displayName", "").trim();
        if (n.isEmpty()) return Reply.text(419, "昵称不能为空");
        if (n.length() > 10) return Reply.text(420, "长度不得超过10个字符");
        if (n.contains("管理员") || n.toLowerCase().contains("admin")) return Reply.text(418, "内容检测失败");
        u.displayName = n;
        return Reply.text(200, n);
    }

    private Reply setUserImage(User u, byte[] upload) {
        if (upload == null || upload.length == 0) return Reply.text(400, "文件传输错误");
        String file = "avatar_" + u.id + "_" + (nextSeq++) + ".jpg";
        pictures.put(file, upload);
        u.image = file;
        return Reply.text(200, file);
    }

    private Reply destroyAccount(User u, Map<String, String> f) {
        if (draws.stream().anyMatch(d -> d.user.equals(u.name) && (d.status == 1 || d.status == 4))) return Reply.text(418, "存在未完成的提现");
        u.deleted = true;
        u.deletedDay = today();
        u.loggedKey = 0;
        users.values().forEach(x -> x.follows.remove(u.name));
        return Reply.text(200, "注销成功");
    }

    private Reply getUserInfo(User u, Map<String, String> f) {
        String key = f.getOrDefault("findUserId", "").trim();
        if (key.isEmpty()) return Reply.text(419, "查找条件为空");
        User t = find(key);
        if (t == null) return Reply.text(418, "未找到符合条件的用户");
        return json(u.follows.contains(t.name) ? 201 : 200, simpleUser(t, false));
    }

    // ---------------------------------------------------------------- friends and messages

    private Reply getFriends(User u, Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String n : u.follows) {
            User t = find(n);
            if (t != null) list.add(simpleUser(t, false));
        }
        return list.isEmpty() ? Reply.text(418, "没有好友") : json(list);
    }

    private Reply addFriend(User u, Map<String, String> f) {
        User t = find(f.get("friendId"));
        if (t == null || t == u) return Reply.text(418, "添加失败");
        if (u.follows.remove(t.name)) return Reply.text(201, "已取消关注");
        u.follows.add(t.name);
        return Reply.text(200, "已关注");
    }

    private Reply deleteFriend(User u, Map<String, String> f) {
        User t = find(f.get("friendName"));
        if (t == null) return Reply.text(418, "未找到用户");
        u.follows.remove(t.name);
        return Reply.text(200, "已删除");
    }

    private FriendMsg friendMessage(User from, User to, String content) {
        FriendMsg m = new FriendMsg();
        m.id = nextSeq++; m.from = from.name; m.to = to.name; m.content = content; m.relativeDate = nowSec();
        friendMessages.add(m);
        return m;
    }

    private Reply sendFriendMessage(User u, Map<String, String> f) {
        User t = find(f.get("to"));
        if (t == null) return Reply.text(418, "未找到目标用户");
        friendMessage(u, t, f.getOrDefault("content", ""));
        return Reply.text(200, "发送成功");
    }

    /** New friend messages for the caller (the fetch of MyApplication.getFriendMessage); each is delivered once. */
    private Reply getFriendMessage(User u, Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (FriendMsg m : friendMessages) {
            if (!m.to.equals(u.name) || m.delivered) continue;
            m.delivered = true;
            User from = users.get(m.from);
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("id", m.id);
            j.put("read", false);
            j.put("from", m.from);
            j.put("to", m.to);
            j.put("content", m.content);
            j.put("relativeDate", m.relativeDate);
            j.put("image", from == null ? "" : from.image);
            j.put("displayName", from == null ? "" : from.displayName);
            list.add(j);
        }
        return json(list);
    }

    private Reply gaveAdCardByMessage(User u, Map<String, String> f) {
        int n = intOr(f.get("adCard"), 0);
        if (n <= 0 || n > u.adProp) return Reply.text(418, "广告卡不足");
        User t = find(f.get("targetUserName"));
        if (t == null || t == u) return Reply.text(419, "未找到目标用户");
        if (!t.activated) return Reply.text(420, "对方账号未激活，更新失败");
        u.adProp -= n;
        t.adProp += n;
        friendMessage(u, t, "赠送给你" + n + "张广告卡");
        return Reply.text(200, String.valueOf(u.adProp));
    }

    private Reply activateQianDao(User u, Map<String, String> f) {
        if (!u.activated) return Reply.text(418, "未激活");
        User t = find(f.get("badgeId"));
        if (t == null || t == u) return Reply.text(419, "用户编码错误");
        if (t.locked) return Reply.text(420, "对方已锁定");
        if (t.activated) return Reply.text(421, "已被激活");
        if (u.lastSignDay != today()) return Reply.text(423, "请先完成今日签到");
        String old = t.license;
        String neu = u.license + "-" + t.id;
        for (User x : users.values()) {
            if (x.license.equals(old) || x.license.startsWith(old + "-")) x.license = neu + x.license.substring(old.length());
        }
        t.activated = true;
        addMessage(u, t.name, "签到已激活", u.displayName + "为你激活了签到功能", "", 0);
        return Reply.text(200, "激活成功");
    }

    private Reply getInsideMessage(User u, Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (!m.to.equals(u.name)) continue;
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("_id", m.id);
            j.put("from", m.from);
            j.put("to", m.to);
            j.put("read", m.read);
            j.put("title", m.title);
            j.put("body", m.attachment.isEmpty() ? m.body : m.body + "（附件：" + m.count + m.attachment + "）");
            j.put("createRelativeDate", m.createRelativeDate);
            j.put("executed", m.executed);
            j.put("image", m.image);
            j.put("displayName", m.displayName);
            list.add(j);
            m.read = true;
        }
        return json(list);
    }

    private Reply exeMessage(User u, Map<String, String> f) {
        String id = f.getOrDefault("id", "");
        Message m = messages.stream().filter(x -> x.id.equals(id) && x.to.equals(u.name)).findFirst().orElse(null);
        if (m == null) return Reply.text(418, "通知编码错误");
        if (m.executed != 1) return Reply.text(419, "执行码错误");
        if (m.attachment.equals("金币")) u.coins += m.count;
        else if (m.attachment.equals("广告卡")) u.adProp += m.count;
        else return Reply.text(420, "数据更新错误");
        m.executed = 2;
        m.read = true;
        return Reply.text(200, m.count + m.attachment);
    }

    // ---------------------------------------------------------------- check-in and tasks

    private Map<String, Object> detailJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("remainTask", u.remainTask);
        m.put("amountPool", u.amountPool);
        m.put("level", u.level);
        m.put("promotion", promotion(u));
        m.put("coins", u.coins);
        m.put("bean", u.bean);
        m.put("adProp", u.adProp);
        m.put("adCoolingEndTime", u.adCoolingEndTime);
        m.put("alipayStr", mask(u.alipay, u.alipayName));
        m.put("weiChatStr", mask(u.weichat, u.weichatName));
        m.put("qianDaoRecord", u.record);
        return m;
    }

    private Map<String, Object> taskJson(User u, int poolAdd) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("remainTask", u.remainTask);
        m.put("amountPool", u.amountPool);
        m.put("poolAdd", poolAdd);
        m.put("adCoolingEndTime", u.adCoolingEndTime);
        m.put("adProp", u.adProp);
        return m;
    }

    private Reply getDetailInfo(User u, Map<String, String> f) {
        return u.activated ? json(detailJson(u)) : Reply.text(402, "未激活");
    }

    private Reply qianDao(User u, Map<String, String> f) {
        if (!u.activated) return Reply.text(402, "未激活");
        int today = today();
        if (u.lastSignDay == today) return Reply.text(419, "重复签到");
        if (u.remainTask > 0) return Reply.text(418, "签到任务未完成");
        String expected = addDay(u.record, today);
        if (!expected.equals(f.getOrDefault("recordStr", ""))) return Reply.text(420, "提交数据错误");
        DayStat s = stat();
        if (u.level > HIGH_LEVEL) s.highBean += u.amountPool; else s.lowBean += u.amountPool;
        u.bean += u.amountPool;
        u.amountPool = 0;
        u.record = expected;
        u.lastSignDay = today;
        u.checkins++;
        u.level = 1 + u.checkins / 7;
        return Reply.text(200, String.valueOf(u.bean));
    }

    private Reply taskByAdStart(User u, Map<String, String> f) {
        if (!u.activated) return Reply.text(402, "未激活");
        if (u.remainTask <= 0) return Reply.text(418, "剩余任务数不足");
        if (nowSec() < u.adCoolingEndTime) return Reply.text(420, "广告冷却时间不足");
        u.adStartedAt = nowSec();
        return Reply.text(200, "ok");
    }

    private void taskDone(User u) {
        if (u.remainTask == 0) stat().liveTaskUsers.add(u.name);
    }

    private Reply taskByAdEnd(User u, Map<String, String> f) {
        if (u.adStartedAt < 0) return Reply.text(421, "异常行为");
        if (u.remainTask <= 0) return Reply.text(418, "任务数量不足");
        u.adStartedAt = -1;
        u.remainTask--;
        u.amountPool += POOL_PER_TASK;
        u.adCoolingEndTime = nowSec() + Integer.getInteger("server.adCoolingSeconds", 30);
        DayStat s = stat();
        s.rewardAD++;
        s.adIncome = round2(s.adIncome + AD_INCOME);
        incomePool = round2(incomePool + AD_INCOME);
        double vat = round2(AD_INCOME * 0.06);
        if (vat > 0) {
            vatPool = round2(vatPool + vat);
            poolEvent("vatPool", "增值税池", vat, vatPool, "广告收入", "激励广告收入计提增值税", nowMs());
        }
        taskDone(u);
        return json(taskJson(u, POOL_PER_TASK));
    }

    private Reply taskByAdCancel(User u, Map<String, String> f) {
        boolean watching = u.adStartedAt >= 0;
        u.adStartedAt = -1;
        if (watching && !"true".equals(f.get("adLoadFailed"))) u.adCoolingEndTime = nowSec() + Integer.getInteger("server.adCoolingSeconds", 30);
        return Reply.text(200, String.valueOf(u.adCoolingEndTime));
    }

    private Reply taskByProp(User u, Map<String, String> f) {
        if (u.remainTask <= 0) return Reply.text(418, "任务数量不足");
        if (u.adProp <= 0) return Reply.text(419, "广告卡数量不足");
        int n = Math.min(u.remainTask, u.adProp);
        u.remainTask -= n;
        u.adProp -= n;
        u.amountPool += n * POOL_PER_TASK;
        stat().useProp += n;
        taskDone(u);
        return json(taskJson(u, n * POOL_PER_TASK));
    }

    // ---------------------------------------------------------------- wallet

    private Reply getRelatedAccountInfo(User u, Map<String, String> f) {
        String type = f.getOrDefault("type", "");
        Map<String, Object> m = new LinkedHashMap<>();
        if (type.equals("weichat")) {
            if (u.weichat.isEmpty()) return Reply.text(402, "无关联账号信息");
            m.put("weichat", u.weichat); m.put("weichatName", u.weichatName); m.put("weichatDraw", u.weichatDraw);
            return json(200, m);
        }
        if (type.equals("alipay")) {
            if (u.alipay.isEmpty()) return Reply.text(402, "无关联账号信息");
            m.put("alipay", u.alipay); m.put("alipayName", u.alipayName); m.put("alipayDraw", u.alipayDraw);
            return json(201, m);
        }
        return Reply.text(418, "未知类型");
    }

    private Reply setRelatedAccount(User u, Map<String, String> f) {
        String type = f.getOrDefault("type", "");
        String account = f.getOrDefault("account", "").trim(), name = f.getOrDefault("accountName", "").trim();
        boolean wx = type.equals("weichat");
        if (!wx && !type.equals("alipay")) return Reply.text(418, "未知类型");
        if (account.isEmpty() || name.isEmpty()) return Reply.text(418, "账号信息为空");
        boolean paidOut = wx ? u.weichatDraw : u.alipayDraw;
        int payBeans = 0, payCoins = 0;
        if (paidOut) {
            if (u.bean + u.coins < RELINK_FEE) return Reply.text(419, "余额不足，无法修改");
            payBeans = Math.min(u.bean, RELINK_FEE);
            payCoins = RELINK_FEE - payBeans;
            u.bean -= payBeans;
            u.coins -= payCoins;
        }
        if (wx) { u.weichat = account; u.weichatName = name; u.weichatDraw = false; }
        else { u.alipay = account; u.alipayName = name; u.alipayDraw = false; }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("payBeans", payBeans);
        m.put("payCoins", payCoins);
        return json(m);
    }

    private Map<String, Object> drawItem(Draw d, boolean fullAccount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", d.id);
        m.put("time", d.time);
        m.put("currency", d.currency);
        m.put("amount", d.amount);
        m.put("channel", d.channel);
        m.put("relatedAccountStr", fullAccount ? d.account + "（" + d.accountName + "）" : mask(d.account, d.accountName));
        m.put("status", d.status);
        return m;
    }

    private Reply getDrawList(User u, Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = draws.size() - 1; i >= 0; i--) if (draws.get(i).user.equals(u.name)) list.add(drawItem(draws.get(i), false));
        return json(list);
    }

    private Reply getDrawDetail(User u, Map<String, String> f) {
        String id = f.getOrDefault("id", "");
        Draw d = draws.stream().filter(x -> x.id.equals(id) && (x.user.equals(u.name) || needVip(u, 32))).findFirst().orElse(null);
        if (d == null) return Reply.text(418, "未找到相应条目");
        Map<String, Object> m = drawItem(d, true);
        m.remove("relatedAccountStr");
        m.put("explain", d.explain);
        m.put("handleTime", d.handleTime);
        m.put("transferTime", d.transferTime);
        m.put("orderId", d.orderId);
        m.put(d.channel == 1 ? "alipay" : "weichat", d.account);
        m.put(d.channel == 1 ? "alipayName" : "weichatName", d.accountName);
        return json(m);
    }

    private Reply draw(User u, Map<String, String> f) {
        String currency = f.getOrDefault("currency", "");
        if (!currency.equals("coins") && !currency.equals("bean")) return Reply.text(421, "提现类型无法识别");
        boolean coins = currency.equals("coins");
        Double amount = dbl(f.get("amount"));
        if (amount == null || amount <= 0 || (coins && (amount < 1 || amount != Math.floor(amount)))
            || (!coins && Math.abs(amount * 10 - Math.round(amount * 10)) > 1e-6)) return Reply.text(423, "提现金额错误");
        int cost = coins ? (int) Math.round(amount * COINS_PER_YUAN) : (int) Math.round(amount * BEANS_PER_YUAN);
        if (intOr(f.get(coins ? "coins" : "bean"), -1) != cost) return Reply.text(422, "消耗金额错误");
        String channel = f.getOrDefault("channel", "");
        if (!channel.equals("alipay") && !channel.equals("weichat")) return Reply.text(424, "提现渠道无法识别");
        boolean ali = channel.equals("alipay");
        if ((ali ? u.alipay : u.weichat).isEmpty()) return Reply.text(425, "关联账号错误");
        if (!coins && u.level > HIGH_LEVEL) return Reply.text(419, "账号等级过高无法金豆提现");
        if (coins && u.coins < cost) return Reply.text(418, "账号金币不足");
        if (!coins && u.bean < cost) return Reply.text(420, "账号金豆不足");
        if (coins) u.coins -= cost; else { u.bean -= cost; stat().beanDraw += cost; }
        Draw d = new Draw();
        d.id = "D" + nextSeq++;
        d.user = u.name;
        d.time = nowSec();
        d.currency = coins ? 1 : 2;
        d.amount = round2(amount);
        d.channel = ali ? 1 : 2;
        d.account = ali ? u.alipay : u.weichat;
        d.accountName = ali ? u.alipayName : u.weichatName;
        draws.add(d);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", d.id);
        m.put("coins", coins ? cost : 0);
        m.put("bean", coins ? 0 : cost);
        return json(m);
    }

    private Reply buyProp(User u, Map<String, String> f) {
        int count = intOr(f.get("count"), 0);
        if (count <= 0) return Reply.text(418, "提交信息错误");
        int cost = count * CARD_PRICE;
        if (u.bean + u.coins < cost) return Reply.text(419, "余额不足");
        int bean = Math.min(u.bean, cost), coin = cost - bean;
        if (intOr(f.get("bean"), -1) != bean || intOr(f.get("coin"), -1) != coin) return Reply.text(420, "提交数据错误");
        u.bean -= bean;
        u.coins -= coin;
        u.adProp += count;
        stat().buyProp += count;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coins", u.coins);
        m.put("bean", u.bean);
        m.put("adProp", u.adProp);
        return json(m);
    }

    private Map<String, Object> giftJson(Gift g, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftId", g.giftId);
        m.put("giftName", g.giftName);
        m.put("fromName", g.fromName);
        m.put("from", info(users.get(g.fromName)));
        m.put("count", g.count);
        m.put("password", viewer.name.equals(g.fromName) ? g.password : "");
        m.put("postscript", g.postscript);
        m.put("createTime", g.createTime);
        m.put("received", g.received);
        m.put("to", info(g.toName == null ? null : users.get(g.toName)));
        m.put("receiveTime", g.receiveTime);
        return m;
    }

    private Gift gift(Map<String, String> f) {
        String id = f.getOrDefault("giftId", "");
        return gifts.stream().filter(g -> g.giftId.equals(id)).findFirst().orElse(null);
    }

    private Reply adCardToGift(User u, Map<String, String> f) {
        int count = intOr(f.get("count"), 0);
        String password = f.getOrDefault("password", ""), postscript = f.getOrDefault("postscript", "");
        if (count <= 0) return Reply.text(420, "赠送数量错误");
        if (password.isEmpty() || password.length() > 8) return Reply.text(420, "卡密须为1-8个字符");
        if (postscript.length() > 20) return Reply.text(420, "附言不得超过20个字符");
        if ((password + postscript).toLowerCase().matches(".*(admin|管理员|赌).*")) return Reply.text(419, "87014");
        if (count > u.adProp) return Reply.text(418, "账号道具卡不足");
        u.adProp -= count;
        Gift g = new Gift();
        g.giftId = "G" + nextSeq++;
        g.fromName = u.name;
        g.count = count;
        g.password = password;
        g.postscript = postscript;
        g.createTime = nowSec();
        gifts.add(g);
        return json(giftJson(g, u));
    }

    private Reply getAdCardGiftList(User u, Map<String, String> f) {
        String type = f.getOrDefault("type", "");
        if (!type.equals("self") && !type.equals("public")) return Reply.text(418, "提交信息错误");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            Gift g = gifts.get(i);
            boolean mine = g.fromName.equals(u.name);
            if (type.equals("self") ? mine : (!mine && !g.received)) list.add(giftJson(g, u));
        }
        return json(list);
    }

    private Reply getAdCardGiftById(User u, Map<String, String> f) {
        Gift g = gift(f);
        return g == null ? Reply.text(418, "赠送条目不存在") : json(giftJson(g, u));
    }

    private Reply receiveAdCardGift(User u, Map<String, String> f) {
        Gift g = gift(f);
        if (g == null) return Reply.text(418, "未找到相应记录");
        if (g.received) return json(421, giftJson(g, u));
        if (g.fromName.equals(u.name)) return Reply.text(419, "不能收取自己赠送的广告卡");
        if (g.triesLeft <= 0) return Reply.text(419, "密码错误次数过多，该赠送已锁定");
        if (!g.password.equals(f.getOrDefault("giftPassword", ""))) {
            g.triesLeft--;
            return Reply.text(420, String.valueOf(g.triesLeft));
        }
        g.received = true;
        g.toName = u.name;
        g.receiveTime = nowSec();
        u.adProp += g.count;
        return Reply.text(200, String.valueOf(u.adProp));
    }

    private Reply recycleAdCardGift(User u, Map<String, String> f) {
        Gift g = gift(f);
        if (g == null || !g.fromName.equals(u.name)) return Reply.text(418, "未找到相应记录");
        if (g.received) return json(419, giftJson(g, u));
        gifts.remove(g);
        u.adProp += g.count;
        return Reply.text(200, String.valueOf(u.adProp));
    }

    /** The Sub tab's list: the caller's direct subs (users it activated), with their own promotion counts. */
    private Reply getSubList(User u, Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User x : users.values()) {
            if (x.deleted || !parent(x.license).equals(u.license)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", x.name);
            m.put("displayName", x.displayName);
            m.put("image", x.image);
            m.put("promotion", promotion(x));
            list.add(m);
        }
        return list.isEmpty() ? Reply.text(418, "没有下级") : json(list);
    }

    // ---------------------------------------------------------------- fund and tax pools

    private Reply getManagementCode(User u, Map<String, String> f) {
        if (!needVip(u, 16)) return Reply.text(402, "没有权限");
        String code = newCode();
        mgmtCodes.put(u.name, new Code(code, System.currentTimeMillis() + 10 * 60_000));
        lastMgmt.put(u.name, code);
        System.out.println("[SMS] management code for " + u.name + ": " + code);
        return Reply.text(200, "管理码已发送至尾号" + u.name.substring(u.name.length() - 4) + "的手机");
    }

    private double pendingAmount(int channel) {
        return round2(draws.stream().filter(d -> d.channel == channel && (d.status == 1 || d.status == 4)).mapToDouble(d -> d.amount).sum());
    }

    private Map<String, Object> fundJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fundPool", fundPool);
        m.put("incomePool", incomePool);
        m.put("coinReservePool", round2(users.values().stream().filter(x -> !x.deleted).mapToDouble(x -> x.coins).sum() / COINS_PER_YUAN));
        m.put("beanReservePool", round2(users.values().stream().filter(x -> !x.deleted).mapToDouble(x -> x.bean).sum() / BEANS_PER_YUAN));
        m.put("propPool", round2(users.values().stream().filter(x -> !x.deleted).mapToDouble(x -> x.adProp).sum() * CARD_PRICE / COINS_PER_YUAN));
        m.put("taxPool", taxPool);
        m.put("vatPool", vatPool);
        m.put("taxReservePool", taxReservePool);
        m.put("alipayDrawAmount", pendingAmount(1));
        m.put("weichatDrawAmount", pendingAmount(2));
        return m;
    }

    /** Content "<pool>变更为<total>，（<type>）说明：<explain>", newest first, as the app's EventAdapter reads it. */
    private void poolEvent(String type, String label, double change, double total, String kind, String explain, long time) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("content", label + "变更为" + fmt(total) + "，（" + kind + "）说明：" + explain);
        e.put("count", round2(change));
        e.put("eventRelativeTime", time);
        poolEvents.computeIfAbsent(type, k -> new ArrayList<>()).add(0, e);
    }

    private Reply getEvent(User u, Map<String, String> f) {
        if (!needVip(u, 32)) return Reply.text(402, "权限不足");
        List<Map<String, Object>> list = poolEvents.get(f.getOrDefault("type", ""));
        return list == null ? Reply.text(418, "类型错误") : json(list);
    }

    private Reply setFund(User u, Map<String, String> f) {
        if (!needVip(u, 64)) return Reply.text(402, "没有权限");
        if (!checkCode(u, f.get("code"))) return Reply.text(418, "管理码错误或已过期");
        String explain = f.getOrDefault("explain", "").trim();
        if (explain.isEmpty()) return Reply.text(418, "说明不能为空");
        double add = dblOr0(f.get("add")), dec = dblOr0(f.get("dec"));
        Double total = dbl(f.get("fund"));
        if (Double.isNaN(add) || Double.isNaN(dec) || total == null || add < 0 || dec < 0 || total < 0
            || Math.abs(fundPool + add - dec - total) > 0.005) return Reply.text(419, "提交数值错误");
        mgmtCodes.remove(u.name);
        double change = round2(total - fundPool);
        fundPool = round2(total);
        poolEvent("fundPool", "资金池", change, fundPool, change >= 0 ? "增加" : "减少", explain, nowMs());
        return Reply.text(200, fmt(fundPool));
    }

    private static double dblOr0(String s) {
        if (s == null || s.isBlank()) return 0;
        Double d = dbl(s);
        return d == null ? Double.NaN : d;
    }

    private Reply setTaxPool(User u, Map<String, String> f) {
        if (!needVip(u, 64)) return Reply.text(402, "没有权限");
        if (!checkCode(u, f.get("code"))) return Reply.text(418, "管理码错误或已过期");
        String poolType = f.getOrDefault("poolType", "");
        if (!poolType.equals("taxPool") && !poolType.equals("vatPool")) return Reply.text(418, "类型错误");
        String explain = f.getOrDefault("explain", "").trim();
        if (explain.isEmpty()) return Reply.text(418, "说明不能为空");
        double pool = poolType.equals("taxPool") ? taxPool : vatPool;
        Double dec = dbl(f.get("dec")), newPool = dbl(f.get("newPool"));
        if (dec == null || newPool == null || dec <= 0 || dec > pool + 0.005 || Math.abs(pool - dec - newPool) > 0.005) return Reply.text(419, "提交数值错误");
        mgmtCodes.remove(u.name);
        double np = round2(pool - dec);
        if (poolType.equals("taxPool")) taxPool = np; else vatPool = np;
        fundPool = round2(fundPool - dec);
        String label = poolType.equals("taxPool") ? "个税池" : "增值税池";
        poolEvent(poolType, label, -dec, np, "缴税", explain, nowMs());
        poolEvent("fundPool", "资金池", -dec, fundPool, "缴税", label + "缴纳：" + explain, nowMs());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newPool", np);
        m.put("fundPool", fundPool);
        return json(m);
    }

    private Reply getWaitDrawList(User u, Map<String, String> f) {
        if (!needVip(u, 32)) return Reply.text(402, "权限不足");
        int channel = intOr(f.get("channel"), 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Draw d : draws) if (d.channel == channel && (d.status == 1 || d.status == 4)) list.add(drawItem(d, true));
        return json(list);
    }

    private Reply payForWaitDraw(User u, Map<String, String> f) {
        if (!needVip(u, 64)) return Reply.text(402, "权限不足");
        List<String> ids = new ArrayList<>();
        try {
            JsonParser.parseString(f.getOrDefault("drawList", "")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        } catch (RuntimeException e) {
            return Reply.text(418, "提交数据错误");
        }
        int paid = 0;
        for (Draw d : draws) {
            if (!ids.contains(d.id) || (d.status != 1 && d.status != 4)) continue;
            User owner = users.get(d.user);
            d.status = 2;
            d.handleTime = d.transferTime = nowSec();
            d.orderId = "PAY" + nextSeq++;
            d.explain = "已转账至" + (d.channel == 1 ? "支付宝" : "微信");
            if (owner != null) { if (d.channel == 1) owner.alipayDraw = true; else owner.weichatDraw = true; }
            System.out.println("[PAYOUT] " + (d.channel == 1 ? "alipay" : "weichat") + " " + d.account + " (" + d.accountName + ") "
                + fmt(d.amount) + " yuan, order " + d.orderId + " (recorded only)");
            fundPool = round2(fundPool - d.amount);
            poolEvent("fundPool", "资金池", -d.amount, fundPool, "提现", "支付提现" + d.id, nowMs());
            double tax = round2(d.amount * 0.2);
            if (tax > 0) {
                taxPool = round2(taxPool + tax);
                poolEvent("taxPool", "个税池", tax, taxPool, "代扣", "提现" + d.id + "代扣个税", nowMs());
            }
            paid++;
        }
        return Reply.text(200, String.valueOf(paid));
    }

    // ---------------------------------------------------------------- monthly settlement

    private static double grossProfit(Month m) {
        return round2(m.adIncome - Math.round(m.useProp * m.usePct) * 0.01 - Math.round(m.buyProp * m.buyPct) * 0.01
            - Math.round((m.highBean + m.lowBean) * m.userPct) / (double) BEANS_PER_YUAN);
    }

    private Map<String, Object> monthJson(Month m, boolean detail) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("yearAndMonth", m.yearAndMonth);
        j.put("status", m.status);
        j.put("userCount", m.userCount);
        j.put("splashAD", m.splashAD);
        j.put("rewardAD", m.rewardAD);
        j.put("useProp", m.useProp);
        j.put("adIncome", m.adIncome);
        j.put("usePropPaidPercent", m.usePct);
        j.put("beanBuyPropPaidPercent", m.buyPct);
        j.put("beanToCoinsPaidPercent", m.userPct);
        j.put("paidUseProp", Math.round(m.useProp * m.usePct));
        j.put("grossProfit", m.grossProfit);
        if (detail) {
            j.put("buyProp", m.buyProp);
            j.put("paidBuyProp", Math.round(m.buyProp * m.buyPct));
            j.put("beanDraw", m.beanDraw);
            j.put("highLevelUserBean", m.highBean);
            j.put("paidHighLevelUserBeanToCoins", Math.round(m.highBean * m.userPct));
            j.put("lowLevelUserBean", m.lowBean);
            j.put("paidLowLevelUserBeanToCoins", Math.round(m.lowBean * m.userPct));
        }
        return j;
    }

    /** Content "<yearAndMonth>@<admin>,<type 1..5>:<text>", newest first, as SettleRecordActivity filters it. */
    private void monthEvent(Month m, User by, int type, double count, String text) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("content", m.yearAndMonth + "@" + by.displayName + "," + type + ":" + text);
        e.put("count", count);
        e.put("eventRelativeTime", nowMs());
        m.events.add(0, e);
    }

    private Reply getMonthlyDataList(User u, Map<String, String> f) {
        if (!needVip(u, 32)) return Reply.text(402, "权限不足");
        List<Map<String, Object>> list = new ArrayList<>();
        months.values().stream().sorted(Comparator.comparingInt((Month m) -> m.yearAndMonth).reversed()).forEach(m -> list.add(monthJson(m, false)));
        return json(list);
    }

    private Reply getMonthlyDataDetail(User u, Map<String, String> f) {
        if (!needVip(u, 32)) return Reply.text(402, "权限不足");
        Month m = months.get(intOr(f.get("yearAndMonth"), -1));
        if (m == null) return Reply.text(418, "未找到月结单数据");
        if (m.userCount <= 0) return Reply.text(419, "未找到月结用户数据");
        return json(monthJson(m, true));
    }

    private Reply getSettlementEvent(User u, Map<String, String> f) {
        if (!needVip(u, 32)) return Reply.text(402, "权限不足");
        Month m = months.get(intOr(f.get("yearAndMonth"), -1));
        return m == null ? Reply.text(418, "类型错误") : json(m.events);
    }

    private Reply settle(User u, Map<String, String> f) {
        if (!needVip(u, 64)) return Reply.text(402, "权限不足");
        Month m = months.get(intOr(f.get("yearAndMonth"), -1));
        if (m == null) return Reply.text(419, "月结单不存在");
        if (!checkCode(u, f.get("code"))) return Reply.text(418, "管理码错误或已过期");
        if ("true".equals(f.get("incomplete"))) {
            if (m.status != 2) return Reply.text(418, "月结单未完结，无需撤销");
            mgmtCodes.remove(u.name);
            m.status = 3;
            monthEvent(m, u, 5, 0, "撤销完结");
            return Reply.text(200, "撤销成功");
        }
        if (m.status == 2) return Reply.text(420, "月结单已完结无法修改");
        Double addIncome = dbl(f.get("addIncome"));
        String explain = f.getOrDefault("explain", "").trim();
        if (f.containsKey("addIncome") && (addIncome == null || addIncome <= 0)) return Reply.text(418, "收入数值错误");
        if (addIncome != null && explain.isEmpty()) return Reply.text(418, "说明不能为空");
        double[] pct = new double[3];
        double[] cur = {m.userPct, m.buyPct, m.usePct};
        String[] keys = {"userPercent", "buyPercent", "usePercent"};
        for (int i = 0; i < 3; i++) {
            pct[i] = cur[i];
            if (!f.containsKey(keys[i])) continue;
            Double p = dbl(f.get(keys[i]));
            if (p == null || p < 0 || p > 1) return Reply.text(418, "比例数值错误");
            if (p < cur[i] - 1e-9) return Reply.text(418, "比例不得低于已结比例");
            pct[i] = p;
        }
        mgmtCodes.remove(u.name);
        if (addIncome != null) {
            m.adIncome = round2(m.adIncome + addIncome);
            incomePool = round2(incomePool + addIncome);
            monthEvent(m, u, 1, round2(addIncome), "增加收入：" + explain);
        }
        String[] labels = {"金豆结算比例", "金豆购卡比例", "广告卡结算比例"};
        for (int i = 0; i < 3; i++) if (pct[i] != cur[i]) monthEvent(m, u, i + 2, pct[i], labels[i] + "调整为" + fmt(pct[i] * 100) + "%");
        m.userPct = pct[0]; m.buyPct = pct[1]; m.usePct = pct[2];
        m.grossProfit = grossProfit(m);
        if ("true".equals(f.get("complete"))) {
            m.status = 2;
            monthEvent(m, u, 5, 0, "完结月结单");
        } else {
            m.status = 1;
        }
        return Reply.text(200, "设定成功");
    }

    // ---------------------------------------------------------------- daily reports

    private String report(int day, DayStat s) {
        int users = s.users, taskUsers = s.taskUsers;
        if (day == today()) {
            users += (int) this.users.values().stream().filter(x -> !x.deleted).count();
            taskUsers += s.liveTaskUsers.size();
        }
        return "用户数：" + users + "\n完成任务用户：" + taskUsers + "\n激励广告：" + s.rewardAD + ",收益：" + fmt(s.adIncome) + "元"
            + "\n开屏广告：" + s.splashAD + "\n广告卡使用：" + s.useProp + "\n广告卡购买：" + s.buyProp + "\n金豆提现：" + s.beanDraw;
    }

    /** startDate -1 = today only; 0 = from yesterday; else from that relative day, going back `days` days, newest first. */
    private Reply getDailyReports(User u, Map<String, String> f) {
        if (!needVip(u, 16)) return Reply.text(402, "权限不足");
        int start = intOr(f.get("startDate"), 0), n = Math.max(0, Math.min(intOr(f.get("days"), 1), 366));
        int today = today();
        if (start == -1) { start = today; n = 1; }
        else if (start <= 0 || start >= today) start = today - 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int d = start; d > start - n; d--) {
            DayStat s = days.get(d);
            if (s == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("reportRelativeDate", d);
            m.put("report", report(d, s));
            list.add(m);
        }
        return json(list);
    }

    // ---------------------------------------------------------------- user management

    private Map<String, Object> managedUser(User x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", x.name);
        m.put("id", x.id);
        m.put("license", x.license);
        m.put("displayName", x.displayName);
        m.put("image", x.image);
        m.put("level", x.level);
        m.put("promotion", promotion(x));
        return m;
    }

    /** The user search of the user-management tab (searchType name / displayName / level / promotion / license). */
    private Reply getManagedUser(User u, Map<String, String> f) {
        if (!needVip(u, 16)) return Reply.text(402, "权限不足");
        String type = f.getOrDefault("searchType", "");
        long lastId = intOr(f.get("lastUserId"), 0);
        int limit = intOr(f.get("limit"), 20);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User x : users.values()) {
            if (x.deleted) continue;
            boolean hit = switch (type) {
                case "name" -> x.name.contains(f.getOrDefault("searchName", "\u0000"));
                case "license" -> parent(x.license).equals(f.getOrDefault("license", f.getOrDefault("searchLicense", "")));
                case "displayName" -> x.displayName.contains(f.getOrDefault("displayName", ""));
                case "level" -> x.level >= intOr(f.get("startLevel"), 0) && x.level <= intOr(f.get("endLevel"), 10000);
                case "promotion" -> promotion(x) >= intOr(f.get("startPromotion"), 1) && promotion(x) <= intOr(f.get("endPromotion"), 10000);
                default -> false;
            };
            boolean paged = !type.equals("name") && !type.equals("license");
            if (hit && (!paged || Long.parseLong(x.id) > lastId)) list.add(managedUser(x));
            if (paged && list.size() >= limit) break;
        }
        return json(list);
    }

    private Reply getManagedUserDetail(User u, Map<String, String> f) {
        if (!needVip(u, 16)) return Reply.text(402, "权限不足");
        User x = find(f.get("searchName"));
        if (x == null) return Reply.text(418, "未找到相应用户");
        touch(x);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("managedUser", managedUser(x));
        m.put("userId", x.id);
        m.put("locked", x.locked);
        m.put("vip", x.vip);
        m.put("isFriend", u.follows.contains(x.name));
        m.put("detail", "金币：" + x.coins + "\n金豆：" + x.bean + "\n广告卡：" + x.adProp + "\n签到天数：" + x.checkins
            + "\n今日剩余任务：" + x.remainTask + "\n已激活签到：" + (x.activated ? "是" : "否"));
        return json(m);
    }

    private Reply setUserVip(User u, Map<String, String> f) {
        if (!needVip(u, 16)) return Reply.text(402, "权限不足");
        User x = find(f.get("targetUserName"));
        int vip = intOr(f.get("vip"), -1);
        if (x == null || x == u || !Set.of(0, 2, 16, 32, 64).contains(vip) || x.vip >= u.vip || vip >= u.vip) return Reply.text(418, "设定失败");
        x.vip = vip;
        return Reply.text(200, String.valueOf(vip));
    }

    private Reply unlockUser(User u, Map<String, String> f) {
        if (!needVip(u, 16)) return Reply.text(402, "权限不足");
        User x = find(f.get("lockedUserName"));
        if (x == null || !x.locked || x.vip > u.vip) return Reply.text(418, "解锁失败");
        x.locked = false;
        return Reply.text(200, "解锁成功");
    }

    private Reply moveUserTo(User u, Map<String, String> f) {
        if (!needVip(u, 64)) return Reply.text(402, "权限不足");
        if (!checkCode(u, f.get("code"))) return Reply.text(418, "管理码错误或已过期");
        User src = find(f.get("detailUserName"));
        if (src == null) return Reply.text(419, "待移动用户查找失败");
        User dst = find(f.get("targetName"));
        if (dst == null) return Reply.text(420, "目的地用户查找失败");
        String old = src.license;
        if (dst.license.equals(old) || dst.license.startsWith(old + "-")) return Reply.text(421, "目的用户在待移动用户下游");
        mgmtCodes.remove(u.name);
        String neu = dst.license + "-" + src.id;
        for (User x : users.values()) {
            if (x.license.equals(old) || x.license.startsWith(old + "-")) x.license = neu + x.license.substring(old.length());
        }
        return Reply.text(200, neu);
    }

    private Reply sentMessageTo(User u, Map<String, String> f) {
        if (!needVip(u, 64)) return Reply.text(402, "权限不足");
        if (!checkCode(u, f.get("code"))) return Reply.text(418, "管理码错误或已过期");
        String title = f.getOrDefault("title", "").trim(), body = f.getOrDefault("message", "").trim();
        if (title.isEmpty() || body.isEmpty()) return Reply.text(418, "标题和内容不能为空");
        String attachment = f.getOrDefault("attachment", "");
        if (!Set.of("", "金币", "广告卡").contains(attachment)) return Reply.text(419, "附件类型错误");
        int count = attachment.isEmpty() ? 0 : intOr(f.get("count"), -1);
        if (!attachment.isEmpty() && (count <= 0 || count > 1_000_000)) return Reply.text(420, "附件数量错误");
        User t = find(f.get("messageTo"));
        if (t == null) return Reply.text(421, "未找到目标用户");
        mgmtCodes.remove(u.name);
        addMessage(null, t.name, title, body, attachment, count);
        return Reply.text(200, "发送成功");
    }
}
