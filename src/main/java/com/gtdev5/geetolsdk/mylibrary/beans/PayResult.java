/*
 * Copies three entries of a payment result map into fields, read back through the getter and
 * toString.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Map;

/**
 * Result map of a payment: resultStatus (such as "9000" for paid), result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing; a missing key likewise
        // gives null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
