package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Customer-service contact of the update answer.
 */
public class Contract {

    private String num;

    public String getNum() {
        return num;
    }

    @Override
    public String toString() {
        // Shows num=null when num was never filled.
        return "Contract{num='" + num + "'}";
    }
}
