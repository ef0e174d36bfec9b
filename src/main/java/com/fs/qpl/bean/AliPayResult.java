package com.fs.qpl.bean;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2; resultStatus 9000 means paid, 6001 cancelled.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
