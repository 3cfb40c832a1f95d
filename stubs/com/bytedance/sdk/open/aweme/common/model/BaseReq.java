/*
 * Stand-in for the open-platform SDK's request: its type, and the caller's activity that gets the
 * reply.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;

    public abstract int getType();
}
