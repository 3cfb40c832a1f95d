/*
 * Stand-in for the open-platform SDK's media of images and videos: each a file path or content URI.
 */
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class MixObject implements IMediaObject {
    public ArrayList<String> mMediaPaths;
}
