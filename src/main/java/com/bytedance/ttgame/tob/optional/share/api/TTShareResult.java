/*
 * The outcome of a share that the game's callback gets: the code, the detailed code and the message.
 */
package com.bytedance.ttgame.tob.optional.share.api;

public class TTShareResult {
    private final int errorCode;
    private final int subErrorCode;
    private final String errorMsg;

    public TTShareResult(int errorCode, int subErrorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSubErrorCode() {
        return subErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
