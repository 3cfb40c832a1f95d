/*
 * Stand-in for the open-platform SDK's reply from the app: its type, code and message.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
