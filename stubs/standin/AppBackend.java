/*
 * Keeps accounts, SMS codes, account books with their members and bills, per-user invoices,
 * uploaded head images and feedback threads in maps and id counters on one instance, so every
 * answer reflects the calls made before it. Each non-private method (setPaid, smsCode,
 * addFeedback, call, plainSignIn) is synchronized, so concurrent requests see and change that
 * shared state under the instance's lock. The call method picks a handler by the method name and
 * returns null for any name it does not know. Every answer is built by result, ok or fail as a
 * LinkedHashMap, which keeps its keys in insertion order and adds a data key only when there is
 * data.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's servers (not served): the state and answers of every call the app makes
 * (SDK calls, bookkeeping.*, sign-in, feedback, object storage settings), kept in memory. Answers
 * are maps that StandInServer writes as JSON. Users are told apart by the user_id (or userid)
 * parameter; without one, by "" (not signed in). Membership answers unpaid unless setPaid was
 * called for that user. Signatures are not checked; a bookkeeping.* call of a signed-in user whose
 * user_key is not that account's key answers "0x1002" (login expired).
 */
final class AppBackend {

    /** Host of the object storage; buckets are "<bucket>.<endpoint>". */
    static final String OSS_ENDPOINT = "oss-local.example";
    static final String OSS_BUCKET = "feedback-pictures";
    /** Code of a delete whose item the server no longer holds. */
    private static final String GONE = "0x0042";

    private static final class Account {
        long userId;
        String ukey = UUID.randomUUID().toString().replace("-", "");
        String name;
        String password;
        String tel = "";
        String headimg = "";
        String nickname = "";
        String openId;
    }

    private static final class Book {
        long id;
        String name;
        int type;
        String date;
        String owner;
        /** member user id -> identity (1 creator, 2 member) */
        Map<String, Integer> members = new LinkedHashMap<>();
        /** wp_timestamp -> bill fields */
        Map<String, Map<String, Object>> bills = new LinkedHashMap<>();
    }

    private static final class Feedback {
        int id;
        String title;
        String describe;
        String type;
        int status;
        String addtime;
        List<Map<String, Object>> replies = new ArrayList<>();
    }

    private final Random random = new Random();
    private long nextUserId = 10001;
    private long nextBookId = 1;
    private int nextFeedbackId = 1;
    private int nextHeadingId = 1;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, Book> books = new LinkedHashMap<>();
    /** user id -> use_invoice_timestamp -> invoice fields */
    private final Map<String, Map<String, Map<String, Object>>> invoices = new HashMap<>();
    private final Map<String, String> headings = new HashMap<>();
    private final Map<Integer, Feedback> feedbacks = new LinkedHashMap<>();
    private final Set<String> paidUsers = new HashSet<>();

    synchronized void setPaid(String userId, boolean paid) {
        if (paid) {
            paidUsers.add(userId);
        } else {
            paidUsers.remove(userId);
        }
    }

    synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    synchronized int addFeedback(String title, String describe, String type) {
        Feedback feedback = new Feedback();
        feedback.id = nextFeedbackId++;
        feedback.title = title;
        feedback.describe = describe;
        feedback.type = type;
        feedback.addtime = now("yyyy-MM-dd HH:mm:ss");
        feedbacks.put(feedback.id, feedback);
        return feedback.id;
    }

    // ---------------------------------------------------------------- SDK and bookkeeping calls

    /**
     * One call of the app server: method is the last path segment (such as "update" or
     * "bookkeeping.create_account_book"), p the form parameters.
     */
    synchronized Map<String, Object> call(String method, Map<String, String> p) {
        String uid = p.containsKey("user_id") ? p.get("user_id") : value(p, "userid");
        if (method.startsWith("bookkeeping.") && !uid.isEmpty()
                && (accountOf(uid) == null || !accountOf(uid).ukey.equals(value(p, "user_key")))) {
            return result(false, "登录信息失效", "0x1002", null);
        }
        switch (method) {
            case "reg":
            case "sms.statelogin":
                return ok(null);
            case "update":
                return update(uid);
            case "getnew":
                Map<String, Object> news = ok(null);
                news.put("hasnew", false);
                news.put("downurl", "");
                return news;
            case "get_ali_oss":
                Map<String, Object> oss = new LinkedHashMap<>();
                oss.put("endpoint", OSS_ENDPOINT);
                oss.put("bucketName", OSS_BUCKET);
                oss.put("accessKeyId", "local-access-key");
                oss.put("accessKeySecret", "local-access-secret");
                return ok(oss);
            case "getvarcode":
                String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
                smsCodes.put(value(p, "tel"), code);
                return result(true, "发送成功", code, null);
            case "pub_user_login":
                return userLogin(p);
            case "pub_user_reg":
                return userRegister(p);
            case "pub_forget_pwd":
                return forgetPassword(p);
            case "pub_user_pwdchange":
                return changePassword(p);
            case "pub_user_cancel":
                return cancelAccount(p);
            case "pub_set_heading":
                String key = (nextHeadingId++) + "_" + value(p, "name");
                headings.put(key, value(p, "data"));
                return result(true, "", key, null);
            case "pub_get_heading":
                String heading = headings.get(value(p, "head_key"));
                return heading == null ? fail("头像不存在") : ok(heading);
            case "pub_wechat_login":
                return wechatLogin(p);
            case "pub_wechat_band":
                return ok(null);
            case "sup.get_service":
                return feedbackList();
            case "sup.get_service_details_oss":
                return feedbackDetails(intValue(p, "sid"));
            case "sup.reply_service":
                return feedbackReply(intValue(p, "sid"), value(p, "describe"), value(p, "img"));
            case "sup.end_service":
                Feedback ended = feedbacks.get(intValue(p, "sid"));
                if (ended == null) {
                    return fail("反馈不存在");
                }
                ended.status = 99;
                return ok(null);
            case "bookkeeping.create_account_book":
                return createBook(uid, value(p, "book_name"), intValue(p, "book_type"));
            case "bookkeeping.get_all_account_book":
                return allBooks(uid);
            case "bookkeeping.update_book_name":
                Book renamed = books.get(longValue(p, "book_id"));
                if (renamed == null || !renamed.members.containsKey(uid)) {
                    return fail("账本不存在");
                }
                renamed.name = value(p, "book_name");
                return ok(null);
            case "bookkeeping.delete_account_book":
                return deleteBook(uid, longValue(p, "book_id"));
            case "bookkeeping.get_book_member":
                return bookMembers(uid, longValue(p, "book_id"));
            case "bookkeeping.join_book_member":
                return joinBook(uid, longValue(p, "book_id"));
            case "bookkeeping.remove_book_member":
                return removeMember(uid, longValue(p, "book_id"), value(p, "remove_id"), "1".equals(value(p, "remove_type")));
            case "bookkeeping.upload_bill":
                return uploadBill(uid, p);
            case "bookkeeping.get_all_bill":
                return allBills(uid, value(p, "starting_time"));
            case "bookkeeping.delete_bill_single":
                Book billBook = books.get(longValue(p, "book_id"));
                if (billBook == null || !billBook.members.containsKey(uid)) {
                    return fail("账本不存在");
                }
                return billBook.bills.remove(value(p, "wp_timestamp")) == null ? result(false, "账单不存在", GONE, null) : ok(null);
            case "bookkeeping.add_invoice":
                return addInvoice(uid, p);
            case "bookkeeping.get_all_invoice":
                return ok(new ArrayList<>(invoicesOf(uid).values()));
            case "bookkeeping.del_invoice":
                return invoicesOf(uid).remove(value(p, "use_invoice_timestamp")) == null
                        ? result(false, "发票不存在", GONE, null) : ok(null);
            case "bookkeeping.get_wechat_share":
                return ok(null);
            default:
                return null;
        }
    }

    private Map<String, Object> update(String uid) {
        Map<String, Object> answer = ok(null);
        Map<String, Object> vip = new LinkedHashMap<>();
        if (paidUsers.contains(uid)) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_YEAR, 365);
            vip.put("isout", false);
            vip.put("viplevel", "2");
            vip.put("count", 365);
            vip.put("time", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime()));
        } else {
            vip.put("isout", true);
            vip.put("viplevel", "0");
            vip.put("count", 0);
            vip.put("time", "");
        }
        answer.put("vip", vip);
        answer.put("ads", new ArrayList<>());
        answer.put("gds", Arrays.asList(
                goods(1, "季度会员", "18.00", "30.00", "93"),
                goods(2, "年度会员", "48.00", "98.00", "365"),
                goods(3, "永久会员", "98.00", "198.00", "36500")));
        answer.put("swt", new ArrayList<>());
        Map<String, Object> contract = new LinkedHashMap<>();
        contract.put("num", "");
        answer.put("contract", contract);
        answer.put("hpurl", "");
        answer.put("share_url", "http://app-server.example/share");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("wxid", "");
        answer.put("config", config);
        return answer;
    }

    private static Map<String, Object> goods(int gid, String name, String price, String original, String days) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("gid", gid);
        g.put("name", name);
        g.put("price", price);
        g.put("original", original);
        g.put("value", days);
        g.put("remark", "");
        g.put("bg1", "");
        g.put("bg2", "");
        g.put("payway", "1,2");
        g.put("select", false);
        return g;
    }

    // ---------------------------------------------------------------- accounts

    /**
     * login.do / register.do of the account host: JSON username and password, answer code "0";
     * a login answers the user (id, key, head image) in data, as the SDK's sign-in calls do.
     */
    synchronized Map<String, Object> plainSignIn(boolean register, String username, String password) {
        if (username.isEmpty() || password.isEmpty()) {
            return result(false, "账号或密码不能为空", "1", null);
        }
        Account account = accounts.get(username);
        if (register) {
            if (account != null) {
                return result(false, "账号已存在", "1", null);
            }
            newAccount(username, password);
            return result(true, "注册成功", "0", null);
        }
        if (account == null || !account.password.equals(password)) {
            return result(false, "账号或密码错误", "1", null);
        }
        return result(true, "登录成功", "0", loginInfo(account));
    }

    private Account newAccount(String name, String password) {
        Account account = new Account();
        account.userId = nextUserId++;
        account.name = name;
        account.password = password;
        accounts.put(name, account);
        return account;
    }

    private static Map<String, Object> loginInfo(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", account.userId);
        info.put("ukey", account.ukey);
        info.put("headimg", account.headimg);
        info.put("nickname", account.nickname);
        info.put("name", account.name);
        info.put("wechat", account.openId == null ? 0 : 1);
        return info;
    }

    private boolean codeMatches(String tel, String code) {
        String sent = smsCodes.get(tel);
        return sent != null && sent.equals(code);
    }

    private Map<String, Object> userLogin(Map<String, String> p) {
        Account account = accounts.get(value(p, "user"));
        if (account == null || !account.password.equals(value(p, "pwd"))) {
            return fail("账号或密码错误");
        }
        return ok(loginInfo(account));
    }

    private Map<String, Object> userRegister(Map<String, String> p) {
        if (!codeMatches(value(p, "tel"), value(p, "smscode"))) {
            return fail("验证码错误");
        }
        Account account = accounts.get(value(p, "user"));
        if (account == null) {
            account = newAccount(value(p, "user"), value(p, "pwd"));
        }
        account.password = value(p, "pwd");
        account.tel = value(p, "tel");
        return ok(loginInfo(account));
    }

    private Map<String, Object> forgetPassword(Map<String, String> p) {
        if (!codeMatches(value(p, "tel"), value(p, "smscode"))) {
            return fail("验证码错误");
        }
        Account account = accounts.get(value(p, "user"));
        if (account == null) {
            return fail("账号不存在");
        }
        account.password = value(p, "pwd");
        return ok(null);
    }

    private Map<String, Object> changePassword(Map<String, String> p) {
        for (Account account : accounts.values()) {
            if (account.password.equals(value(p, "oldpwd"))) {
                account.password = value(p, "pwd");
                return ok(null);
            }
        }
        return fail("旧密码错误");
    }

    private Map<String, Object> cancelAccount(Map<String, String> p) {
        String tel = value(p, "tel");
        if (!codeMatches(tel, value(p, "smscode"))) {
            return fail("验证码错误");
        }
        accounts.remove(tel);
        for (Account account : new ArrayList<>(accounts.values())) {
            if (tel.equals(account.tel)) {
                accounts.remove(account.name);
            }
        }
        return ok(null);
    }

    private Map<String, Object> wechatLogin(Map<String, String> p) {
        String openId = value(p, "open_id");
        Account found = null;
        for (Account account : accounts.values()) {
            if (openId.equals(account.openId)) {
                found = account;
            }
        }
        if (found == null) {
            found = newAccount("wx_" + openId, UUID.randomUUID().toString());
            found.openId = openId;
            found.nickname = value(p, "nickname");
        }
        return ok(loginInfo(found));
    }

    private Account accountOf(String uid) {
        for (Account account : accounts.values()) {
            if (String.valueOf(account.userId).equals(uid)) {
                return account;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- books, members, bills

    private Map<String, Object> createBook(String uid, String name, int type) {
        Book book = new Book();
        book.id = nextBookId++;
        book.name = name;
        book.type = type;
        book.date = now("yyyy-MM-dd HH:mm");
        book.owner = uid;
        book.members.put(uid, 1);
        books.put(book.id, book);
        return result(true, "创建成功", String.valueOf(book.id), null);
    }

    private Map<String, Object> allBooks(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Book book : books.values()) {
            if (book.members.containsKey(uid)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", book.id);
                item.put("book_name", book.name);
                item.put("book_type", book.type);
                item.put("book_date", book.date);
                item.put("user_id", number(book.owner));
                list.add(item);
            }
        }
        return ok(list);
    }

    private Map<String, Object> deleteBook(String uid, long bookId) {
        Book book = books.get(bookId);
        if (book == null || !book.members.containsKey(uid)) {
            return fail("账本不存在");
        }
        if (uid.equals(book.owner)) {
            books.remove(bookId);
        } else {
            book.members.remove(uid);
        }
        return ok(null);
    }

    private Map<String, Object> bookMembers(String uid, long bookId) {
        Book book = books.get(bookId);
        if (book == null || !book.members.containsKey(uid)) {
            return fail("账本不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> member : book.members.entrySet()) {
            Account account = accountOf(member.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("tel", account == null ? 0 : number(account.tel));
            item.put("headimg", account == null ? "" : account.headimg);
            item.put("user_id", number(member.getKey()));
            item.put("identity", member.getValue());
            list.add(item);
        }
        return ok(list);
    }

    private Map<String, Object> joinBook(String uid, long bookId) {
        Book book = books.get(bookId);
        if (book == null) {
            return fail("账本不存在");
        }
        if (book.members.containsKey(uid)) {
            return fail("您已是该账本成员");
        }
        book.members.put(uid, 2);
        return ok(null);
    }

    private Map<String, Object> removeMember(String uid, long bookId, String removeId, boolean withBills) {
        Book book = books.get(bookId);
        if (book == null || !uid.equals(book.owner)) {
            return fail("只有账本创建者可以移除成员");
        }
        if (removeId.equals(book.owner) || book.members.remove(removeId) == null) {
            return fail("成员不存在");
        }
        if (withBills) {
            for (Map<String, Object> bill : new ArrayList<>(book.bills.values())) {
                if (String.valueOf(bill.get("user_id")).equals(removeId)) {
                    book.bills.remove(String.valueOf(bill.get("wp_timestamp")));
                }
            }
        }
        return ok(null);
    }

    private Map<String, Object> uploadBill(String uid, Map<String, String> p) {
        Book book = books.get(longValue(p, "book_id"));
        if (book == null || !book.members.containsKey(uid)) {
            return fail("账本不存在");
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("book_id", book.id);
        bill.put("user_id", number(uid));
        bill.put("wp_timestamp", number(value(p, "wp_timestamp")));
        bill.put("wp_date", withSeconds(value(p, "wp_date")));
        for (String field : new String[]{"wp_amount_money", "wp_type", "wp_source_use", "wp_saccount_type", "wp_remarks"}) {
            bill.put(field, value(p, field));
        }
        book.bills.put(value(p, "wp_timestamp"), bill);
        return ok(null);
    }

    private Map<String, Object> allBills(String uid, String startingTime) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Book book : books.values()) {
            if (book.members.containsKey(uid)) {
                for (Map<String, Object> bill : book.bills.values()) {
                    if (((String) bill.get("wp_date")).compareTo(startingTime) >= 0) {
                        list.add(bill);
                    }
                }
            }
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) a.get("wp_date")).compareTo((String) b.get("wp_date"));
            }
        });
        return ok(list);
    }

    private Map<String, Map<String, Object>> invoicesOf(String uid) {
        Map<String, Map<String, Object>> list = invoices.get(uid);
        if (list == null) {
            list = new LinkedHashMap<>();
            invoices.put(uid, list);
        }
        return list;
    }

    private Map<String, Object> addInvoice(String uid, Map<String, String> p) {
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("use_invoice_timestamp", number(value(p, "use_invoice_timestamp")));
        invoice.put("use_invoice_starting_time", withSeconds(value(p, "use_invoice_starting_time")));
        for (String field : new String[]{"use_invoice_name", "use_invoice_number", "use_invoice_unit_address",
                "use_invoice_telephone_number", "use_invoice_bank", "use_invoice_silver_account"}) {
            invoice.put(field, value(p, field));
        }
        invoicesOf(uid).put(value(p, "use_invoice_timestamp"), invoice);
        return ok(null);
    }

    // ---------------------------------------------------------------- feedback

    private Map<String, Object> feedbackList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Feedback feedback : feedbacks.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", feedback.id);
            item.put("title", feedback.title);
            item.put("describe", feedback.describe);
            item.put("type", feedback.type);
            item.put("status", feedback.status);
            item.put("addtime", feedback.addtime);
            list.add(item);
        }
        return ok(list);
    }

    private Map<String, Object> feedbackDetails(int sid) {
        Feedback feedback = feedbacks.get(sid);
        if (feedback == null) {
            return fail("反馈不存在");
        }
        List<Map<String, Object>> thread = new ArrayList<>();
        thread.add(reply(1, "", feedback.describe, feedback.addtime, ""));
        thread.addAll(feedback.replies);
        return ok(thread);
    }

    private Map<String, Object> feedbackReply(int sid, String describe, String images) {
        Feedback feedback = feedbacks.get(sid);
        if (feedback == null) {
            return fail("反馈不存在");
        }
        feedback.replies.add(reply(1, "", describe, now("yyyy-MM-dd HH:mm:ss"), images));
        feedback.status = 1;
        return ok(null);
    }

    private static Map<String, Object> reply(int type, String staff, String describe, String addtime, String images) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", type);
        reply.put("staff", staff);
        reply.put("describe", describe);
        reply.put("addtime", addtime);
        List<Map<String, Object>> img = new ArrayList<>();
        for (String path : images.split(",")) {
            if (!path.trim().isEmpty()) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("path", path.trim());
                img.add(image);
            }
        }
        reply.put("img", img);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> result(boolean issucc, String msg, String code, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("issucc", issucc);
        answer.put("msg", msg);
        answer.put("code", code);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static Map<String, Object> ok(Object data) {
        return result(true, "", "", data);
    }

    private static Map<String, Object> fail(String msg) {
        return result(false, msg, "", null);
    }

    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int intValue(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(value(p, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long longValue(Map<String, String> p, String key) {
        try {
            return Long.parseLong(value(p, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A numeric id as a JSON number; anything else (such as "" for not signed in) as 0. */
    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Dates come as "yyyy-MM-dd HH:mm" and are answered as "yyyy-MM-dd HH:mm:ss". */
    private static String withSeconds(String date) {
        return date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") ? date + ":00" : date;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new java.util.Date());
    }
}
