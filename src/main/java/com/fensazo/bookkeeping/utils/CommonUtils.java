/*
 * Static helpers for a bookkeeping app: converting between dp and px, checking network state and
 * colour brightness, parsing, shifting and formatting date strings, reading the app version and
 * screen height, and turning files, content URIs and Base64 strings into paths, Base64 text and
 * Bitmaps. Most date helpers build a fresh SimpleDateFormat on each call and share the one static
 * Calendar for field arithmetic. Parse failures are caught and mapped to a fallback value ("", 0,
 * 1 or null), except in getPreviousMonth, getMonthOfYear, getNextDay and getNextMonth, which throw
 * ParseException to the caller.
 */
package com.fensazo.bookkeeping.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Shared by many date helpers; each sets its time before reading fields, so no date carries
     * over from one call to the next on one thread.
     */
    private static final Calendar calendar = Calendar.getInstance();

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 101px at density 2.0 gives 50.5 +
        // 0.5 = 51dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 判断颜色亮度是否不低于0.5（浅色）
     *
     * @param color 颜色值，包括#号。
     */
    public static boolean isColorLight(String color) {
        // Light means luminance 0.5 or more. Color.parseColor throws on an unparseable string.
        return ColorUtils.calculateLuminance(Color.parseColor(color)) >= 0.5;
    }

    // 1.判断当前网络是否可用
    public static boolean isNetworkAvailableWithToast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A toast is shown when there is no active network or it is neither connected nor
        // connecting; the return value tests the same condition.
        if (info == null || !info.isConnectedOrConnecting()) {
            Toast.makeText(context, "当前网络不可用，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
        return (info != null && info.isConnectedOrConnecting());
    }
    // 2.判断当前网络是否连接
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
        // Same test as isNetworkAvailableWithToast but with no toast.
        return mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting();
    }


    public static String getPreviousMonth(String yyyyMM) throws ParseException {
        SimpleDateFormat listMonthFormat = new SimpleDateFormat("yyyy-MM");
        Date date = listMonthFormat.parse(yyyyMM);
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        // Calendar rolls the year back as needed, e.g. "2024-01" gives "2023-12".
        return listMonthFormat.format(calendar.getTime());


    }
    public static DecimalFormat createTwoDecimalFormat() {
        DecimalFormat format = new DecimalFormat("##0.00");
        // "##0.00" always prints two decimals and truncates, e.g. 1.999 gives "1.99" and 0.5 gives
        // "0.50".
        format.setRoundingMode(RoundingMode.DOWN); // 设置舍入模式为向下取整
        return format;
    }
    public static DecimalFormat createOneDecimalFormat() {
        DecimalFormat format = new DecimalFormat("#.##");
        // "#.##" prints up to two decimals and drops trailing zeros, truncating, e.g. 1.239 gives
        // "1.23" and 2.50 gives "2.5".
        format.setRoundingMode(RoundingMode.DOWN); // 设置舍入模式为向下取整
        return format;
    }
    // 判断"wxid"是否存在且不为空
    public static boolean isWxidConfigured(UpdateBean updateBean) {
        // A missing bean or config counts as not configured.
        if (updateBean == null || updateBean.getConfig() == null) {
            return false;
        }
        return !TextUtils.isEmpty(updateBean.getConfig().getWxid());
    }
    /**
     * 获取两个日期之间的天数
     */
    public static int daysBetween(Date before, Date after) {
        long betweenMillis = after.getTime() - before.getTime();
        // Integer division truncates toward zero, so 36 hours gives 1 and a negative span gives a
        // negative count.
        return (int) (betweenMillis / (1000 * 60 * 60 * 24));
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest, e.g. 10dp at density 1.5 gives 15.0 + 0.5, cast to 15px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取月份
     */
    public static String getCurrentMonth() {

        return new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 当前时间
     */
    public static String getCurrentTime(String type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);

        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 获取当前时间的Date
     */
    public static Date getCurrentDate() {


        return new Date(System.currentTimeMillis());
    }

    /**
     * 获取月在某年的第几个月份
     */
    public static String getMonthOfYear(String yyyyMM) throws ParseException {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        Date date = monthFormat.parse(yyyyMM);
        calendar.setTime(date);
        // The Calendar month is zero-based, hence + 1; the result has no zero padding, e.g.
        // "2024-03" gives "3".
        return calendar.get(Calendar.MONTH) + 1 + "";

    }

    /**
     * 转换时间格式为字符串
     */
    public static String formatDate(Date date, String type) {
        // An empty or null pattern falls back to "yyyy-MM-dd HH:mm"; a null date gives "".
        type = TextUtils.isEmpty(type) ? "yyyy-MM-dd HH:mm" : type;
        String result = "";
        if (date != null) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
            result = simpleDateFormat.format(date);
        }


        return result;
    }

    public static int getDayOfMonth(String time) {
        int result = 0;
        if (!TextUtils.isEmpty(time)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.setTime(simpleDateFormat.parse(time));
                // E.g. "2024-05-17 08:30" gives 17; an empty string or a parse failure leaves 0.
                result = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 取时间是周几
     * 1（星期天） 2（星期一） 3(星期二) 4（星期三） 5（星期四） 6（星期五） 7（星期六）
     */
    public static int getDayOfWeek(String time, String type) {
        // The fallback 1 (Sunday) is returned on empty input or a parse failure, the same as a
        // real Sunday.
        int result = 1;


        if (!TextUtils.isEmpty(time)) {
            try {

                type = (type == null || "".equals(type)) ? "yyyy-MM-dd HH:mm" : type;
                SimpleDateFormat format = new SimpleDateFormat(type);
                Date date = format.parse(time);
                // Uses its own Calendar rather than the shared one.
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                result = cal.get(Calendar.DAY_OF_WEEK);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * 从file中取Bitmap
     */
    public static Bitmap getBitmapFromFile(Context context, File file) throws IOException {
        Bitmap result = null;
        if (file != null) {

            Uri uri = Uri.fromFile(file);
            // A null file gives null without touching the resolver.
            result = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        }

        return result;
    }

    /**
     * 将 uri 资源转换成 file 文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // uri 转换为 ParcelFileDescriptor
        ContentResolver resolver = context.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // Any failure to open the URI for reading returns null.
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
        if (parcelFileDescriptor == null) {
            return null;
        }
        // 获取文件描述符
        FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
        // 获取文件字节码流
        FileInputStream inputStream = new FileInputStream(fd);
        FileOutputStream outputStream = null;
        // 构建目标文件，并返回该文件路径
        String path = "";
        try {
            // 构建
            File targetFile = File.createTempFile(
                    "image",
                    ".png",
                    context.getCacheDir());
            path = targetFile.getAbsolutePath();
            // 输出流
            outputStream = new FileOutputStream(path);
            // 读取字节码流，然后输出到目标文件
            byte[] bytes = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            return new File(path).getAbsolutePath();
        } catch (Exception e) {
            e.getStackTrace();
            // Any error during creation or copying returns null; the finally block still closes
            // the input, the descriptor and, if opened, the output.
            return null;
        } finally {
            try {
                inputStream.close();
                parcelFileDescriptor.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 取某月有多少天
     */
    public static int getDaysInMonth(String str, String type) {
        int result = 0;
        if (!TextUtils.isEmpty(str)) {
            try {

                type = (type == null || "".equals(type)) ? "yyyy-MM-dd HH:mm" : type;
                SimpleDateFormat format = new SimpleDateFormat(type);
                Date date = format.parse(str);
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                // A fresh Calendar is built from only the year and month of the parsed date.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month - 1);
                // 设置为该月第一天
                cal.set(Calendar.DAY_OF_MONTH, 1);
                // 取当前月中的最大天数
                cal.roll(Calendar.DAY_OF_MONTH, -1);
                // 获取月份中的最大值，即月中的最后一天
                result = cal.get(Calendar.DAY_OF_MONTH);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 0 is returned for an empty string or a parse failure.
        return result;
    }

    /**
     * 按字符串长度选择格式，将字符串转为Date，异常返回null
     */
    public static Date parseDateFlexible(String src) {
        Date result = null;
        if (!TextUtils.isEmpty(src)) {
            try {
                // Picks the pattern by length: under 20 means "yyyy-MM-dd HH:mm", exactly 20 means
                // ISO with seconds and a Z, longer means milliseconds. The Z times are read in UTC.
                String pattern = src.length() < 20 ? "yyyy-MM-dd HH:mm" : (src.length() == 20 ?
                        "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                if (pattern.endsWith("'Z'")) {
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                result = sdf.parse(src);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Null is returned for an empty string or when the string does not match the pattern
        // chosen by its length.
        return result;
    }

    /**
     * 按指定格式（默认yyyy-MM-dd HH:mm）将字符型日期转为Date，异常返回null
     */
    public static Date parseDate(String src, String pattern) {
        Date result = null;

        if (!TextUtils.isEmpty(src)) {
            try {
                pattern = TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm" : pattern;
                // An empty pattern falls back to "yyyy-MM-dd HH:mm"; empty input or a parse
                // failure gives null.
                result = new SimpleDateFormat(pattern).parse(src);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取指定日期所在年、月的起始日期，或按周、日推算的日期
     *
     * @param strTime     yyyy-MM-dd
     * @param strTimeType 0:年开始日期, 1:月开始日期, 2:周(向后7天), 3:日(向后1天)
     * @param isNext:是否为下一个
     */
    public static String getDateBoundary(String strTime, int strTimeType, boolean isNext) {

        String result = "";
        if (!TextUtils.isEmpty(strTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dt = sdf.parse(strTime);
                calendar.setTime(dt);
                if (strTimeType == 0) { // 0为年初 1为月初
                    if (isNext)
                        calendar.add(Calendar.YEAR, 1);
                    String dateStr = sdf.format(calendar.getTime());
                    // Re-parsing with "yyyy" reads only the leading year and ignores the rest,
                    // giving January 1, e.g. "2024-05-17" with isNext gives "2025-01-01".
                    result = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy")
                            .parse(dateStr));
                } else if (strTimeType == 1) {
                    if (isNext)
                        calendar.add(Calendar.MONTH, 1);
                    String dateStr = sdf.format(calendar.getTime());
                    // Re-parsing with "yyyy-MM" keeps year and month and drops the day, e.g.
                    // "2024-12-17" with isNext gives "2025-01-01".
                    result = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM")
                            .parse(dateStr));
                } else if (strTimeType == 2) {
                    if (isNext)
                        calendar.add(Calendar.DAY_OF_MONTH, 7);
                    // Types 2 and 3 return the input date itself when isNext is false.
                    result = sdf.format(calendar.getTime());
                } else if (strTimeType == 3) {
                    if (isNext)
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    result = sdf.format(calendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Any type other than 0 to 3, empty input or a parse failure gives "".
        return result;
    }

    /**
     * 格式化日期
     *
     * @param dateFormat （1:yyyy-M-d;2:年;3:月;4:日;5:H:mm;6:M月 d号;
     *                   7:yyyy-M-d  H:mm;8:yyyy-MM;9:MM-dd
     */
    public static String formatDateByType(String strTime, int dateFormat, String formate) {
        String result = "";
        if (!TextUtils.isEmpty(strTime)) {
            try {

                if (formate == null || "".equals(formate)) {
                    // Without a pattern, the format is chosen by length, as in parseDateFlexible.
                    formate = strTime.length() < 20 ? "yyyy-MM-dd HH:mm" : (strTime
                            .length() == 20 ? "yyyy-MM-dd'T'HH:mm:ss'Z'"
                            : "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                }
                SimpleDateFormat sdf = new SimpleDateFormat(formate);
                if (formate.endsWith("'Z'")) {
                    // The 'Z' forms are read as UTC, but the fields below come from the Calendar's
                    // default zone, so e.g. "2024-05-17T08:05:00Z" read at UTC+8 gives hour 16.
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                Date dt = sdf.parse(strTime);
                calendar.setTime(dt);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minutes = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                switch (dateFormat) {
                    case 1:// yyyy-M-d
                        result = year + "-" + month + "-" + day;
                        break;
                    case 2:// yyyy
                        result = year + "";
                        break;
                    case 3:// M
                        result = month + "";
                        break;
                    case 4:// d
                        result = day + "";
                        break;
                    case 5:// H:mm
                        // Only the minutes are zero-padded; the hour stays unpadded, e.g. 9:05.
                        if (minutes < 10)
                            result = hour + ":0" + minutes;
                        else
                            result = hour + ":" + minutes;
                        break;
                    case 6:// M月 d号
                        // E.g. May 17 gives "5月 17号".
                        result = month + "月" + " " + day + "号";
                        break;
                    case 7:// yyyy-MM-dd HH:mm
                        if (minutes < 10)
                            result = year + "-" + month + "-" + day + "  " + hour + ":0"
                                    + minutes;
                        else
                            result = year + "-" + month + "-" + day + "  " + hour + ":"
                                    + minutes;
                        break;
                    case 8:// yyyy-MM
                        // The month is zero-padded here, e.g. "2024-05".
                        if (month < 10)
                            result = year + "-0" + month;
                        else
                            result = year + "-" + month;
                        break;
                    case 9:// MM-dd
                        if (month < 10)
                            result = day < 10 ? "0" + month + "-0"
                                    + day : "0" + month
                                    + "-" + day;
                        else
                            result = day < 10 ? month + "-0" + day
                                    : month + "-"
                                    + day;
                    default:
                        // An unknown type leaves result as "".
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 格式化日期，除传入空字符串外均使用yyyy-MM-dd HH:mm格式
     *
     * @param dateFormat 同 formatDateByType
     */
    public static String formatDateByTypeFromDate(Date strTime, int dateFormat, String formate) {
        String result = "";

        formate = (formate == null || !"".equals(formate)) ? "yyyy-MM-dd HH:mm" : formate;
        // The Date is first written as a string and then parsed back by formatDateByType; a null
        // Date gives "" from formatDate, so the result is "".
        result = formatDateByType(formatDate(strTime, formate), dateFormat, formate);

        return result;
    }

    /**
     * 增加天数
     */

    public static String addDays(String date, int num, String formStr) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            try {
                // The same pattern parses and formats, so the output keeps the input's shape, e.g.
                // "2024-02-28" plus 2 gives "2024-03-01".
                formStr = TextUtils.isEmpty(formStr) ? "yyyy-MM-dd" : formStr;
                SimpleDateFormat sdf = new SimpleDateFormat(formStr);
                Date time = sdf.parse(date);
                calendar.setTime(time);
                calendar.add(Calendar.DATE, num);
                result = sdf.format(calendar.getTime());
                return result;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Empty input or a parse failure gives "".
        return result;


    }



    // 比较两个时间
    public static int compareDates(String d1, String d2, String formStr) {
        int result = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formStr);

        try {
            Date date1 = simpleDateFormat.parse(d1);
            Date date2 = simpleDateFormat.parse(d2);
            // Positive when d2 is later than d1.
            long rs = date2.getTime() - date1.getTime();
            // Returns 1 when d2 is earlier, 2 when equal and 3 when d2 is later, e.g. d1
            // "2024-01-02" and d2 "2024-01-01" give 1; a parse failure leaves 0.
            if (rs < 0) {
                // 小
                result = 1;
            } else if (rs == 0) {
                // 等
                result = 2;
            } else {
                // 大

                result = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            // A null context or a failed package lookup gives "".
            return "";
        }
        String versionName = "";

        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Height in pixels of the default display.
        int result = wm.getDefaultDisplay().getHeight();
        return result;
    }

    /**
     * 根据年月字符取年或月
     *
     * @param str 年月字符串 yyyy-MM
     * @param i   1为取年，2为取月
     */
    public static int getYearOrMonth(String str, int i) {
        int result = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                Date date = sdf.parse(str);
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                // Any i other than 1 or 2, empty input or a parse failure gives 0, e.g.
                // ("2024-07", 2) gives 7.
                if (i == 1) {
                    result = year;
                } else if (i == 2) {
                    result = month;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取当前时间
     * 格式：yyyy-MM-dd HH:mm
     * <p>
     * formatStr
     * ------------
     * 取年 : yyyy
     * 取月 : yyyy-MM
     * 取周 : yyyy-M-d
     * 取分钟 : yyyy-MM-dd HH:mm
     */
    public static String getNowTime(String formatStr) {
        String result = "";
        // An empty or null pattern falls back to "yyyy-MM-dd HH:mm".
        formatStr = TextUtils.isEmpty(formatStr) ? "yyyy-MM-dd HH:mm" : formatStr;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        result = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return result;
    }

    public static String substringBetween(String str, String open, String close) {
        // Starts one character after the first occurrence of open, so it suits a one-character
        // opener, e.g. ("[abc]", "[", "]") gives "abc".
        return str.substring(str.indexOf(open) + 1, str.indexOf(close));
    }

    /**
     * 去掉小数末尾多余的0及小数点
     */
    public static String removeTrailingZeros(String number) {
        // Applies only when a dot appears after the first character; trailing zeros go, then a
        // trailing dot, e.g. "12.500" gives "12.5" and "3.00" gives "3".
        return number != null && number.indexOf(".") > 0
                ? number.replaceAll("0+?$", "").replaceAll("[.]$", "") : number;
    }

    /**
     * 按指定格式将字符串转为毫秒时间戳，异常返回0
     */
    public static long parseToMillis(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // Any exception, including a parse failure, gives 0L, the same value as the epoch
            // itself.
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 文件转码成base64
     *
     * @param filePath 文件路径
     */
    public static String fileToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String temp = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(filePath);
            byte[] bytes = new byte[in.available()];//返回此输入流下一个方法调用可以不受阻塞地从此输入流读取（或跳过）的估计剩余字节数
            in.read(bytes);
            // Null is returned for an empty path or on any read or encode error.
            temp = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return temp;
    }

    /**
     * 字节码转Bitmap
     */
    public static Bitmap base64ToBitmap(String base64String) {
        Bitmap result = null;

        try {

            byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
            // Null when the text is not valid Base64 or the bytes are not a decodable image.
            result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * 指定时间的后一天
     */
    public static String getNextDay(String nowTime) throws ParseException {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = dayFormat.parse(nowTime);
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        // E.g. "2024-12-31" gives "2025-01-01"; a parse failure is thrown to the caller.
        return dayFormat.format(calendar.getTime());
    }

    /**
     * 指定月份的下个月
     *
     * @return 形如"2024-06"的字符串
     */
    public static String getNextMonth(String nowTime) throws ParseException {
        SimpleDateFormat listMonthFormat = new SimpleDateFormat("yyyy-MM");
        Date date = listMonthFormat.parse(nowTime);
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        // E.g. "2024-12" gives "2025-01".
        return listMonthFormat.format(calendar.getTime());
    }


}
