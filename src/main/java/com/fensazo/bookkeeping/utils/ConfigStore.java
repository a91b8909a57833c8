/*
 * Keeps app settings as key/value pairs in a Properties file named "config" inside an "App_Config"
 * directory, whose location depends on the state of external storage. The singleton constructor
 * works out the directory, creates it and the file when they are missing, and ends with configPath
 * naming the file itself. putString and putBoolean do a full read-modify-write: loadProperties
 * reads every entry, one entry is set, and saveProperties writes the whole set back.
 */
package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * <p>描述：配置管理存储</p>
 */
public class ConfigStore{
    /**
     * Holds the directory path during construction, then the config file path, which
     * loadProperties and saveProperties open directly.
     */
    private String configPath;
    private static ConfigStore instance;

    private ConfigStore(Context context) {
        configPath = getStoragePath(context,"App_Config");
        File file = new File(configPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(configPath + File.separator + "config");
        if (!file.exists()) {
            try {
                file.createNewFile();
                configPath = file.getPath();
                initConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Needed because the branch above sets the file path only when the file is newly created;
        // without this, an existing file would leave configPath pointing at the directory.
        configPath = file.getPath();
    }

    /**
     * 获取存储路径
     */
    public static String getStoragePath(Context context, String appCache) {
        String storagePath;
        String suffix = "/" + appCache;

        // When storage is mounted the path comes from buildAppDir; otherwise it is the internal
        // cache directory plus the suffix, e.g. "<cacheDir>/App_Config".
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            storagePath = buildAppDir(context, appCache).getPath();
        } else {
            storagePath = context.getCacheDir().getPath() + suffix;
        }
        return storagePath;
    }

    /**
     * 构建应用程序目录
     */
    public static File buildAppDir(Context context, String appCache) {
        // For package "com.x" and appCache "App_Config" this gives
        // "/Android/data/com.x/App_Config/", which is appended to a storage root below.
        String appPath = "/Android/data/" + context.getPackageName() + "/" + appCache + "/";

        // A blank external storage path falls back to the fixed "/mnt/sdcard" root.
        if (isBlank(Environment.getExternalStorageDirectory().getPath())) {
            return new File("/mnt/sdcard" + appPath);
        }
        LogUtils.log("context.getFilesDir(): " + context.getFilesDir().getAbsolutePath());
        // When the external path matches one of the names that isSecondaryStorage checks, the
        // directory is placed under the internal files directory instead.
        if (isSecondaryStorage()) {
            return new File(context.getFilesDir().getPath() + "/" + appCache);
        }
        return new File(Environment.getExternalStorageDirectory().getPath() + appPath);
    }

    public static ConfigStore getInstance(Context context) {
        if (instance == null)
            instance = new ConfigStore(context);
        return instance;
    }

    /**
     * 外部存储路径是否包含 sdcard0、sdcard1 或 /storage/emulated/0
     */
    private static boolean isSecondaryStorage() {
        // 确定版本号， 低于 4.4 默认返回 false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
        {
            File sdcard0 = Environment.getExternalStorageDirectory();
            LogUtils.log("hasExternalSecondaryStorage: " + sdcard0.getAbsolutePath());
            // Applies only from API 19 (KITKAT) up; a typical path such as "/storage/emulated/0"
            // makes this return true.
            if (null != sdcard0 && (sdcard0.getPath().contains("sdcard1")
                    || sdcard0.getPath().contains("sdcard0")
                    || sdcard0.getAbsolutePath().contains("/storage/emulated/0"))) {
                return true;
            }
        }
        return false;
    }

    private void initConfig() {
    }

    /**
     * 判断字符串是否为空、"null" 或只含空白字符
     *
     * @param s 字符串
     * @return 是否为空白
     */
    public static boolean isBlank(String s) {
        // The literal text "null" also counts as blank.
        if (s == null || "".equals(s) || "null".equals(s)) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only space, tab, CR and LF count as blank, so any other character, including other
            // Unicode whitespace, makes the string non-blank.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    private void saveProperties(Properties properties) {
        FileOutputStream fos = null;
        try {
            // Opening without append truncates the file, so the full property set passed in
            // replaces the old contents.
            fos = new FileOutputStream(new File(configPath));
            properties.store(fos, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * An unreadable file yields null, so that putString does not overwrite the settings in it.
     */
    public Properties loadProperties() {
        Properties properties = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(configPath));
            properties.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return properties;
    }

    public void putString(String key, String value) {
        // A null value is dropped silently, because Properties, being a Hashtable, rejects null
        // values.
        if (value == null) {
            return;
        }
        Properties prop = loadProperties();
        if (prop == null) {
            return;
        }
        // Replaces any earlier value stored under the same key.
        prop.put(key, value);
        saveProperties(prop);
    }

    public void putBoolean(String key, boolean value) {
        // Stored as the text "true" or "false".
        putString(key, String.valueOf(value));
    }
}
