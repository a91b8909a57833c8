/*
 * Wraps one private SharedPreferences file as a lazily created singleton that holds account data,
 * login details, the selected book, lock and sound settings and display options. All callers share
 * the static preferences and editor set by the constructor. Every setter writes through that same
 * editor and commits at once, and every getter reads the file with a fixed default. The singleton
 * takes its context from MyApplication, so getInstance can only be called once that application
 * instance exists.
 */
package com.fensazo.bookkeeping.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.fensazo.bookkeeping.app.MyApplication;

/**
 * The editor is created once and committed in each setter rather than in the method that called
 * edit, which this lint check would otherwise flag.
 */
@SuppressLint("CommitPrefEdits")
public class AppPreferences {
  private static AppPreferences instance = null;
  /**
   * Static, so the one file opened by the constructor is shared by every caller of getInstance.
   */
  private static SharedPreferences preferences;
  /**
   * A single editor reused by every setter; each put is followed by its own commit, so no setter
   * leaves pending changes for another.
   */
  private static SharedPreferences.Editor editor;

  private AppPreferences(Context context) {
    preferences = context.getSharedPreferences(
        "get_bookkeeping", Context.MODE_PRIVATE);
    editor = preferences.edit();

  }

  public static AppPreferences getInstance() {
    if (instance == null) {
      // Built on the first call only, from the application context held by MyApplication; later
      // calls return the same object.
      instance = new AppPreferences(MyApplication.getInstance().appContext);
    }
    return instance;
  }

  public void setUserId(long userId) {
    // commit writes synchronously and returns whether it succeeded; that result is dropped here
    // and in every other setter.
    editor.putLong("userId", userId);
    editor.commit();
  }

  public void setAvatarFile(String avatarFile) {
    editor.putString("AvatarFile", avatarFile);
    editor.commit();
  }
  public void setThemeColor(String color) {
    editor.putString("themeColor", color);
    editor.commit();
  }

  public void setNickname(String nickname) {
    editor.putString("nickname", nickname);
    editor.commit();
  }

  public void setMobileNo(String mobileNo) {
    editor.putString("mobileNo", mobileNo);
    editor.commit();
  }


  public void setWayLogin(int wayLogin) {
    editor.putInt("WayLogin", wayLogin);
    editor.commit();
  }

  public void setOpenId(String openId) {
    editor.putString("openid", openId);
    editor.commit();
  }

  public void setUnionId(String unionId) {
    editor.putString("unionid", unionId);
    editor.commit();
  }

  public void setUkey(String ukey) {
    editor.putString("ukey", ukey);
    editor.commit();
  }

  public void setPassword(String password) {
    editor.putString("password", password);
    editor.commit();
  }

  public void setExchangeRate(long exchangeRate) {
    editor.putLong("ExchangeRate", exchangeRate);
    editor.commit();
  }
  public void setBillingSynchronizationTime(String BillingSynchronizationTime) {
    editor.putString("BillingSynchronizationTime", BillingSynchronizationTime);
    editor.commit();
  }

  public void setSoundSwitch(boolean soundSwitch) {
    editor.putBoolean("SoundSwitch", soundSwitch);
    editor.commit();
  }
  public void setCalculatorSound(boolean Sound) {
    editor.putBoolean("CalculatorSound", Sound);
    editor.commit();
  }
  public void setWriteNote(boolean writeNote) {
    editor.putBoolean("WriteNote", writeNote);
    editor.commit();
  }

  public void setUnlockType(int unlockType) {
    editor.putInt("UnlockType", unlockType);
    editor.commit();
  }

  public void setUnlockPassword(String unlockPassword) {
    editor.putString("UnlockPassword", unlockPassword);
    editor.commit();
  }

  public void setIsOpen(String isOpen) {
    editor.putString("ISopen", isOpen);
    editor.commit();
  }

  public void setFirstOpen(boolean flag) {
    editor.putBoolean("isFristOpen", flag);
    editor.commit();
  }

  public void setBookType(int bookType) {
    editor.putInt("bookType", bookType);
    editor.commit();
  }

  public void setBookId(String bookId) {
    editor.putString("bookId", bookId);
    editor.commit();
  }
    public void setBillingDetailsHint(boolean showHint) {
    // Stored under the same key the getter reads, so the spelling must stay identical in both
    // places.
    editor.putBoolean("IllingDetails", showHint);
    editor.commit();
  }

  // 注销账号时清除的用户资料与会员信息
  public void setSignature(String signature) {
    editor.putString("signature", signature);
    editor.commit();
  }

  public void setBirthday(String birthday) {
    editor.putString("birthday", birthday);
    editor.commit();
  }

  public void setGender(int gender) {
    editor.putInt("gender", gender);
    editor.commit();
  }

  public void setVipType(int vipType) {
    editor.putInt("vipType", vipType);
    editor.commit();
  }

  public void setVipExpireTime(long vipExpireTime) {
    editor.putLong("vipExpireTime", vipExpireTime);
    editor.commit();
  }


  public long getUserId() {
    // 0 is returned until setUserId has stored a value.
    return preferences.getLong("userId", 0);
  }

  public String getAvatarFile() {
    return preferences.getString("AvatarFile", "");
  }

  public String getNickname() {
    return preferences.getString("nickname", "");
  }

  public String getMobileNo() {
    return preferences.getString("mobileNo", "");
  }

  public int getWayLogin() {
    return preferences.getInt("WayLogin", 0);
  }

  public String getUnionId() {
    return preferences.getString("unionid", "");
  }

  public String getUkey() {
    return preferences.getString("ukey", "");
  }

  public String getPassword() {
    return preferences.getString("password", "");
  }

  public long getExchangeRate() {
    return preferences.getLong("ExchangeRate", 0);
  }

  public boolean getBillingDetailsHint() {
    // Defaults to true until setBillingDetailsHint stores false.
    return preferences.getBoolean("IllingDetails", true);
  }

  public String getBillingSynchronizationTime() {
    // Returns a fixed fallback string until a synchronization time has been stored.
    return preferences.getString("BillingSynchronizationTime", "2000-01-01");
  }

  public String getThemeColor() {
    // Defaults to the hex color string #09BA07 when no theme color was saved.
    return preferences.getString("themeColor", "#09BA07");
  }

  public boolean getSoundSwitch() {
    return preferences.getBoolean("SoundSwitch", false);
  }
  public boolean getCalculatorSound() {
    return preferences.getBoolean("CalculatorSound", false);
  }
  public boolean getWriteNote() {
    // Unlike the sound switches, which default to false, this flag defaults to true.
    return preferences.getBoolean("WriteNote", true);
  }

  public int getUnlockType() {
    return preferences.getInt("UnlockType", 0);
  }

  public String getUnlockPassword() {
    return preferences.getString("UnlockPassword", "");
  }

  public int getBookType() {
    // Book type defaults to 1, not 0, when none has been stored.
    return preferences.getInt("bookType", 1);
  }

  public String getBookId() {
    return preferences.getString("bookId", "");
  }

}
