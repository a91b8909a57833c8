/*
 * Wraps each server operation in one method that joins baseUrl with an endpoint name from
 * ApiMethods, builds the matching parameter map through RequestParams and hands both, with the
 * caller's callback, to ApiClient.post. No method reads the reply itself; results reach the caller
 * only through the ResponseCallback it passed in. All methods share the static ApiClient stored by
 * the constructor, so an instance must be built, normally through getInstance, before any request
 * is sent. Parameter maps are built at call time, so they carry whatever user id and key
 * AppPreferences holds at that moment.
 */
package app.api;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;

public class BookApi {
    /**
     * Prefix for every request path; it ends with a slash because the endpoint names it is joined
     * with carry none.
     */
    public static String baseUrl = "https://app.example/app/";
    private static BookApi instance;
    /**
     * Static, so it is shared by all instances and set again by every constructor call.
     */
    private static ApiClient service;

    /**
     * Fetches the shared ApiClient; an exception is only printed, and service keeps its previous
     * value.
     */
    public BookApi() {
        try {
            service = ApiClient.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy singleton without synchronization: the first caller creates the instance. The
     * constructor stays public, so other instances can also be made, and they share the same
     * static service.
     */
    public static BookApi getInstance() {
        if (instance == null) {
            instance = new BookApi();
        }
        return instance;
    }

    /**
     * 获取所有账本
     *
     * @param callback
     */
    public void getAllAccountBook(ResponseCallback callback) {
        // Sends the common parameters plus user_id and user_key from RequestParams.userParams.
        service.post(baseUrl + ApiMethods.getAllAccountBook, RequestParams.userParams(), callback);
    }

    /**
     * 用户微信登录
     *
     * @param open_id
     * @param nickname
     * @param sex
     * @param headurl
     * @param callback
     */
    public void wechatLogin(String open_id, String nickname, String sex, String headurl, ResponseCallback callback) {
        // The login map carries no stored user id or key, only the common parameters and the four
        // given values.
        service.post(baseUrl + ApiMethods.wechatLogin,
                RequestParams.wechatLoginParams(open_id, nickname, sex, headurl), callback);
    }

    public void getWechatShare(ResponseCallback callback) {
        // userAuthParams builds the same keys as userParams.
        service.post(baseUrl + ApiMethods.getWechatShare, RequestParams.userAuthParams(), callback);
    }

    /**
     * 用户微信绑定
     *
     * @param open_id
     * @param nickname
     * @param sex
     * @param headurl
     * @param callback
     */
    public void wechatBand(String open_id, String nickname, String sex, String headurl, ResponseCallback callback) {
        // Uses wechatBandParams, which builds the same keys as the login request; only the
        // endpoint differs.
        service.post(baseUrl + ApiMethods.wechatBand, RequestParams.wechatBandParams(open_id, nickname, sex, headurl), callback);
    }

    /**
     * 创建账本
     *
     * @param bookTitle
     * @param bookType
     * @param callback
     */
    public void createAccountBook(String bookTitle, int bookType, ResponseCallback callback) {
        // bookType is sent as its decimal string, e.g. 1 becomes "1".
        service.post(baseUrl + ApiMethods.createAccountBook, RequestParams.createBookParams(bookTitle, bookType), callback);
    }

    public void deleteAccountBook(String book_id, ResponseCallback callback) {
        // Sends book_id with the stored user id and key.
        service.post(baseUrl + ApiMethods.deleteAccountBook, RequestParams.deleteBookParams(book_id), callback);
    }

    /**
     * 删除账单
     *
     * @param wp_timestamp
     * @param book_id
     * @param callback
     */
    public void deleteBillSingle(String wp_timestamp, String book_id, ResponseCallback callback) {
        // Sends wp_timestamp and book_id alongside the stored user id and key.
        service.post(baseUrl + ApiMethods.deleteBillSingle, RequestParams.deleteBillParams(wp_timestamp, book_id), callback);
    }

    /**
     * 删除发票
     *
     * @param use_invoice_timestamp
     * @param callback
     */
    public void delInvoice(String use_invoice_timestamp, ResponseCallback callback) {
        // Only use_invoice_timestamp is sent besides the user fields; no book id is included.
        service.post(baseUrl + ApiMethods.delInvoice, RequestParams.deleteInvoiceParams(use_invoice_timestamp), callback);
    }

    /**
     * 获得所有账单
     *
     * @param starting_time
     * @param callback
     */
    public void getAllBill(String starting_time, ResponseCallback callback) {
        // starting_time is passed through as given; no formatting or check happens here.
        service.post(baseUrl + ApiMethods.getAllBill, RequestParams.getBillParams(starting_time), callback);
    }

    /**
     * 获得所有发票信息
     *
     * @param callback
     */
    public void getAllInvoice(ResponseCallback callback) {
        // No request-specific field; the map holds only the common and user parameters.
        service.post(baseUrl + ApiMethods.getAllInvoice, RequestParams.allInvoiceParams(), callback);
    }

    /**
     * 获得所有账本成员
     *
     * @param book_id
     * @param callback
     */
    public void getBookMember(String book_id, ResponseCallback callback) {
        service.post(baseUrl + ApiMethods.getBookMember, RequestParams.bookMemberParams(book_id), callback);
    }


    /**
     * 添加发票
     *
     * @param callback
     * @param use_invoice_timestamp
     * @param use_invoice_starting_time
     * @param use_invoice_name
     * @param use_invoice_number
     * @param use_invoice_unit_address
     * @param use_invoice_telephone_number
     * @param use_invoice_bank
     * @param use_invoice_silver_account
     */
    public void addInvoice(String use_invoice_timestamp, String use_invoice_starting_time, String use_invoice_name,
                           String use_invoice_number, String use_invoice_unit_address, String use_invoice_telephone_number,
                           String use_invoice_bank, String use_invoice_silver_account, ResponseCallback callback) {
        // The eight invoice strings go in the same order to addInvoiceParams, which stores each
        // under a key of the same name; the callback is passed to post, not put in the map.
        service.post(baseUrl + ApiMethods.addInvoice,
                RequestParams.addInvoiceParams(use_invoice_timestamp, use_invoice_starting_time, use_invoice_name,
                        use_invoice_number, use_invoice_unit_address, use_invoice_telephone_number,
                        use_invoice_bank, use_invoice_silver_account), callback);
    }

    /**
     * 加入群体账本组
     *
     * @param book_id
     * @param callback
     */
    public void joinBookMember(String book_id, ResponseCallback callback) {
        service.post(baseUrl + ApiMethods.joinBookMember, RequestParams.joinBookParams(book_id), callback);
    }

    /**
     * 移除账本组成员
     *
     * @param book_id
     * @param remove_id
     * @param remove_type
     * @param callback
     */
    public void removeBookMember(String book_id, String remove_id, String remove_type, ResponseCallback callback) {
        // remove_id and remove_type are forwarded unchanged as strings.
        service.post(baseUrl + ApiMethods.removeBookMember, RequestParams.removeMemberParams(book_id, remove_id, remove_type), callback);
    }

    public void getUpdate(ResponseCallback callback) {
        // Posts to the literal path "update" rather than an ApiMethods name, with user_id and
        // user_key.
        service.post(baseUrl + "update", RequestParams.updateParams(), callback);
    }

    /**
     * 更新群体账本名称
     *
     * @param book_id
     * @param book_name
     * @param callback
     */
    public void updateBookName(String book_id, String book_name, ResponseCallback callback) {
        service.post(baseUrl + ApiMethods.updateBookName, RequestParams.updateBookNameParams(book_id, book_name), callback);
    }

    public void getUpdateInfo(ResponseCallback callback) {
        // Same "update" path as getUpdate but with userIdParams, which sends the id under "userid"
        // and no user_key; PayResultHandler.fetchUpdate uses this variant.
        service.post(baseUrl + "update", RequestParams.userIdParams(), callback);
    }

    /**
     * 上传账单
     *
     * @param book_id
     * @param wp_timestamp
     * @param wp_date
     * @param wp_amount_money
     * @param wp_type
     * @param wp_source_use
     * @param wp_saccount_type
     * @param wp_remarks
     * @param callback
     */
    public void uploadBill(String book_id, String wp_timestamp, String wp_date, String wp_amount_money,
                           String wp_type, String wp_source_use, String wp_saccount_type, String wp_remarks,
                           ResponseCallback callback) {
        // The callback stays out of the map; the other eight arguments go to uploadBillParams in
        // order, e.g. wp_amount_money passes as the caller's string with no number parsing.
        service.post(baseUrl + ApiMethods.uploadBill,
                RequestParams.uploadBillParams(book_id, wp_timestamp, wp_date, wp_amount_money,
                        wp_type, wp_source_use, wp_saccount_type, wp_remarks), callback);
    }
}
