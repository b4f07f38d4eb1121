/*
 * Formats result strings for one status and keeps two process-wide volatile values, the last
 * result and a busy flag. The busy flag and last result are read and written directly through
 * their accessors.
 */
package com.alipay.sdk.m.result;

public class ResultUtils {
    public static volatile  String  lastResult = null;
    public static volatile  boolean busy       = false;

    /**
     * 获取格式化的结果输出
     */
    public static String formatResult(int resultStatus, String memo, String result) {
        StringBuilder sb = new StringBuilder();
        // Example: formatResult(1, "m", "r") gives resultStatus={1};memo={m};result={r}.
        sb.append("resultStatus={").append(resultStatus).append("};").append("memo={")
                .append(memo).append("};").append("result={").append(result).append("}");
        return sb.toString();
    }

    /**
     * 获取重复请求的结果
     */
    public static String getDoubleRequestResult() {
        // The constant's status is looked up again with fromStatus, and that entry's status and
        // memo are formatted with an empty result; the other two getters below do the same for
        // their own constants.
        ResultStatus resultCode = ResultStatus.fromStatus(ResultStatus.DOUBLE_REQUEST.getStatus());
        return formatResult(resultCode.getStatus(), resultCode.getMemo(), "");
    }

    /**
     * 获取参数错误的结果
     *
     * @return 参数错误的结果
     */
    public static String getParamsErrorResult() {
        ResultStatus resultCode = ResultStatus.fromStatus(ResultStatus.PARAMS_ERROR.getStatus());
        return formatResult(resultCode.getStatus(), resultCode.getMemo(), "");
    }

    /**
     * 获取取消操作的结果
     *
     * @return 取消操作的结果
     */
    public static String getCanceledResult() {
        ResultStatus resultCode = ResultStatus.fromStatus(ResultStatus.CANCELED.getStatus());
        return formatResult(resultCode.getStatus(), resultCode.getMemo(), "");
    }

    public static String getLastResult() {
        return ResultUtils.lastResult;
    }

    public static void setLastResult(String result) {
        ResultUtils.lastResult = result;
    }

    public static boolean isBusy() {
        return ResultUtils.busy;
    }

    /**
     * Each accessor is a single read or write of a volatile field, so the value is seen across
     * threads, but no check-and-set happens atomically.
     */
    public static void setBusy(boolean busy) {
        ResultUtils.busy = busy;
    }

}
