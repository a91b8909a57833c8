/*
 * Holds the endpoint names that BookApi appends to its base URL to form each request path, one
 * string per server operation. The fields are public, static and not final, so any code could
 * reassign one and change the path that every later request uses.
 */
package app.api;

public class ApiMethods {
    /**
     * 用户登录
     */
    public static String wechatLogin = "pub_wechat_login";//用户微信登录
    public static String wechatBand = "pub_wechat_band";//用户微信绑定

    public static String createAccountBook = "bookkeeping.create_account_book";//创建账本
    public static String getAllAccountBook = "bookkeeping.get_all_account_book";//获得所有账本
    /**
     * Used by BookApi.updateBookName, which sends book_id and book_name with it.
     */
    public static String updateBookName = "bookkeeping.update_book_name";
    public static String deleteAccountBook = "bookkeeping.delete_account_book";//删除账本
    public static String getBookMember = "bookkeeping.get_book_member";//获取账本组成员
    public static String joinBookMember = "bookkeeping.join_book_member";//加入账本组成员
    public static String removeBookMember = "bookkeeping.remove_book_member";//移除记账组成员

    public static String getAllBill = "bookkeeping.get_all_bill";//获取所有账单
    public static String uploadBill = "bookkeeping.upload_bill";//上传账单
    public static String deleteBillSingle = "bookkeeping.delete_bill_single";//删除账单

    public static String getAllInvoice = "bookkeeping.get_all_invoice";//获取所有发票
    public static String addInvoice = "bookkeeping.add_invoice";//上传发票
    public static String delInvoice = "bookkeeping.del_invoice";//删除发票

    /**
     * Used by BookApi.getWechatShare, which sends only the common and user parameters.
     */
    public static String getWechatShare = "bookkeeping.get_wechat_share";

}
