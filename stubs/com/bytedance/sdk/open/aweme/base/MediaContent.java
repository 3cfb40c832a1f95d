/*
 * Stand-in for the open-platform SDK's media holder of a request.
 */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
