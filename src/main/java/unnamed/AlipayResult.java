/*
 * Keeps three entries of an Alipay result map as final strings. Only the status has a getter, and
 * toString joins all three into one line.
 */
package unnamed;

import java.util.Map;

/**
 * The outcome of an Alipay payment, made from the map that PayTask.payV2 answers and posted on
 * the RxBus. Status "9000" means paid.
 */
public class AlipayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public AlipayResult(Map<String, String> rawResult) {
        // A key missing from the map leaves its field null, which toString prints as the text
        // "null".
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
