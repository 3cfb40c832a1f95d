/*
 * Stand-in for the open-platform SDK's media type: the images, video or mix that a MediaContent
 * carries to the app.
 */
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
