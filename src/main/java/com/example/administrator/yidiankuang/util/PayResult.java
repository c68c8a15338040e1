package com.example.administrator.yidiankuang.util;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers with: resultStatus ("9000" when paid) and result (the
 * signed answer).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
