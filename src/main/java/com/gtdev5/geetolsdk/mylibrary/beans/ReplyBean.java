package com.gtdev5.geetolsdk.mylibrary.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One message of a feedback thread: type 1 is the user's, type 2 a staff reply.
 */
public class ReplyBean implements MultiItemEntity {

    private int type;
    private String staff;
    private String describe;
    private String addtime;
    private List<ImageBean> img;

    /**
     * The multi-item adapter uses this as the view type, so type picks the row layout: 1 for the
     * user, 2 for staff.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getStaff() {
        return staff;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
