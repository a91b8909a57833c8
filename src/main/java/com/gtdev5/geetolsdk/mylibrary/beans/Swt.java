/*
 * Read-only switch record with a name, a code and two text values, val1 and val2, exposed only
 * through getters.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * One switch entry of the update answer.
 */
public class Swt {

    private String name;
    private String code;
    private String val1;
    private String val2;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getVal1() {
        return val1;
    }

    public String getVal2() {
        return val2;
    }
}
