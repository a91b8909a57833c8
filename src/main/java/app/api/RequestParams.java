/*
 * Builds the parameter maps for each server request in BookApi. Every method starts from a fresh
 * HashMap filled with ApiParams.getCommonParams() and then adds its own keys, so a request key
 * with the same name as a common one replaces it. Most methods also add user_id and user_key read
 * from AppPreferences at call time, turning a stored id of 0 into an empty string. Caller
 * arguments are stored unchanged; nothing is validated, trimmed or escaped here, and a null
 * argument becomes a null value in the map.
 */
package app.api;

import com.gtdev5.geetolsdk.mylibrary.util.ApiParams;
import com.fensazo.bookkeeping.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    /**
     * Base map for requests that identify only the user: common parameters, user_id and user_key.
     */
    public static Map<String, String> userParams() {
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        params.putAll(ApiParams.getCommonParams());
        // A stored id of 0 is sent as "" rather than "0", while e.g. 42 becomes "42". The same
        // expression appears in each user-bound method below.
        String userId = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", userId);
        // The key is put exactly as getUkey returns it, with no default for a missing key.
        params.put("user_key", mAppSettings.getUkey());
        return params;
    }

    /**
     * Differs from userParams in the key name "userid" and in sending no user_key;
     * BookApi.getUpdateInfo sends this map.
     */
    public static Map<String, String> userIdParams() {
        Map<String, String> params = new HashMap<>();
        AppPreferences mAppSettings = AppPreferences.getInstance();
        params.putAll(ApiParams.getCommonParams());
        String userId = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("userid", userId);
        return params;
    }

    /**
     * Carries no stored user fields: only the common parameters and the four given values.
     */
    public static Map<String, String> wechatLoginParams(String open_id, String nickname, String sex, String headurl) {
        Map<String, String> params = new HashMap<>();
        params.putAll(ApiParams.getCommonParams());
        params.put("open_id", open_id);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("headurl", headurl);
        return params;
    }

    /**
     * Builds exactly the keys userParams builds; BookApi.getWechatShare uses it.
     */
    public static Map<String, String> userAuthParams() {
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        params.putAll(ApiParams.getCommonParams());
        String userId = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", userId);
        params.put("user_key", mAppSettings.getUkey());
        return params;
    }

    /**
     * 请求参数
     *
     * @param open_id
     * @param nickname
     * @param sex
     * @param headurl
     * @return
     */
    public static Map<String, String> wechatBandParams(String open_id, String nickname, String sex, String headurl) {
        // Same four keys as wechatLoginParams; the two requests differ only in the endpoint
        // BookApi posts them to.
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        params.put("open_id", open_id);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("headurl", headurl);
        return params;
    }

    /**
     * BookApi.createAccountBook passes its bookTitle here as book_name.
     */
    public static Map<String, String> createBookParams(String book_name, int book_type) {
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_name", book_name);
        // The int type becomes a decimal string, e.g. 3 gives "3" and -1 gives "-1".
        params.put("book_type", String.valueOf(book_type));
        return params;
    }

    /**
     * 删除一个账本的请求参数
     *
     * @param book_id
     * @return
     */
    public static Map<String, String> deleteBookParams(String book_id) {
        // Adds book_id after the user fields; a null book_id is stored as a null value.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_id", book_id);
        return params;
    }

    /**
     * Bill deletion sends both wp_timestamp and book_id; neither is checked here.
     */
    public static Map<String, String> deleteBillParams(String wp_timestamp, String book_id) {
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("wp_timestamp", wp_timestamp);
        params.put("book_id", book_id);
        return params;
    }

    /**
     * Invoice deletion sends only use_invoice_timestamp besides the user fields.
     */
    public static Map<String, String> deleteInvoiceParams(String use_invoice_timestamp) {
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("use_invoice_timestamp", use_invoice_timestamp);
        return params;
    }

    /**
     * 获取所有账单
     *
     * @param starting_time
     * @return
     */
    public static Map<String, String> getBillParams(String starting_time) {
        // starting_time is stored as the caller's string, with no parsing into a date.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("starting_time", starting_time);
        return params;
    }

    /**
     * 获取所有发票
     *
     * @return
     */
    public static Map<String, String> allInvoiceParams() {
        // Builds the same keys as userParams, for the invoice list request.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        return params;
    }


    /**
     * 获取群体账本中的所有成员
     *
     * @param book_id
     * @return
     */
    public static Map<String, String> bookMemberParams(String book_id) {
        // book_id is the only request key besides the user fields.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_id", book_id);
        return params;
    }

    /**
     * 添加发票
     *
     * @param use_invoice_timestamp
     * @param use_invoice_starting_time
     * @param use_invoice_name
     * @param use_invoice_number
     * @param use_invoice_unit_address
     * @param use_invoice_telephone_number
     * @param use_invoice_bank
     * @param use_invoice_silver_account
     * @return
     */
    public static Map<String, String> addInvoiceParams(String use_invoice_timestamp, String use_invoice_starting_time,
                                                       String use_invoice_name, String use_invoice_number,
                                                       String use_invoice_unit_address, String use_invoice_telephone_number,
                                                       String use_invoice_bank, String use_invoice_silver_account) {
        // Each of the eight invoice values goes under a key identical to its parameter name, in
        // the order given.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("use_invoice_timestamp", use_invoice_timestamp);
        params.put("use_invoice_starting_time", use_invoice_starting_time);
        params.put("use_invoice_name", use_invoice_name);
        params.put("use_invoice_number", use_invoice_number);
        params.put("use_invoice_unit_address", use_invoice_unit_address);
        params.put("use_invoice_telephone_number", use_invoice_telephone_number);
        params.put("use_invoice_bank", use_invoice_bank);
        params.put("use_invoice_silver_account", use_invoice_silver_account);
        return params;
    }

    /**
     * 加入群体账本
     *
     * @param book_id
     * @return
     */
    public static Map<String, String> joinBookParams(String book_id) {
        // Same shape as bookMemberParams: user fields plus book_id.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_id", book_id);
        return params;
    }

    /**
     * 移除群体账本中的成员
     *
     * @param book_id
     * @param remove_id
     * @param remove_type
     * @return
     */
    public static Map<String, String> removeMemberParams(String book_id, String remove_id, String remove_type) {
        // remove_id and remove_type are strings taken as given, added after book_id.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_id", book_id);
        params.put("remove_id", remove_id);
        params.put("remove_type", remove_type);
        return params;
    }

    /**
     * Same keys as userParams, used by BookApi.getUpdate for the "update" path.
     */
    public static Map<String, String> updateParams() {
        Map<String, String> params = new HashMap<>();
        AppPreferences mAppSettings = AppPreferences.getInstance();
        params.putAll(ApiParams.getCommonParams());
        String userId = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", userId);
        params.put("user_key", mAppSettings.getUkey());
        return params;
    }

    /**
     * 更新群体账本名称
     *
     * @param book_id
     * @param book_name
     * @return
     */
    public static Map<String, String> updateBookNameParams(String book_id, String book_name) {
        // book_name is added under the same key createBookParams uses.
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_id", book_id);
        params.put("book_name", book_name);
        return params;
    }

    /**
     * Eight bill values go in under their own parameter names; wp_amount_money stays a string, so
     * any number format is the caller's choice.
     */
    public static Map<String, String> uploadBillParams(String book_id, String wp_timestamp,
                                                       String wp_date, String wp_amount_money,
                                                       String wp_type, String wp_source_use,
                                                       String wp_saccount_type, String wp_remarks) {
        AppPreferences mAppSettings = AppPreferences.getInstance();
        Map<String, String> params = new HashMap<>();
        // 公共参数
        params.putAll(ApiParams.getCommonParams());
        // 接口参数
        String id = mAppSettings.getUserId() != 0 ? mAppSettings.getUserId() + "" : "";
        params.put("user_id", id);
        params.put("user_key", mAppSettings.getUkey());
        params.put("book_id", book_id);
        params.put("wp_timestamp", wp_timestamp);
        params.put("wp_date", wp_date);
        params.put("wp_amount_money", wp_amount_money);
        params.put("wp_type", wp_type);
        params.put("wp_source_use", wp_source_use);
        params.put("wp_saccount_type", wp_saccount_type);
        params.put("wp_remarks", wp_remarks);
        return params;
    }
}
