package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

/**
 * Keeps the last update answer (membership, goods, contact...) in the SDK store, so it is there
 * at the next start before the server answers again.
 */
public class DataSaveUtils {

    private static DataSaveUtils instance;
    private UpdateBean updateBean;

    public static synchronized DataSaveUtils getInstance() {
        if (instance == null) {
            instance = new DataSaveUtils();
        }
        return instance;
    }

    /**
     * The memory copy and the store change together, so getUpdateBean sees the new answer without
     * reading the store.
     */
    public synchronized void saveUpdate(UpdateBean bean) {
        updateBean = bean;
        PreferenceHelper.getInstance().putString("update_bean", new Gson().toJson(bean));
    }

    /**
     * Reads the store only while nothing is cached. Bad JSON gives null, and the next call tries
     * the store again.
     */
    public synchronized UpdateBean getUpdateBean() {
        if (updateBean == null) {
            String json = PreferenceHelper.getInstance().getString("update_bean", "");
            if (!StringUtils.isEmpty(json)) {
                updateBean = JsonUtils.fromJson(json, UpdateBean.class);
            }
        }
        return updateBean;
    }
}
