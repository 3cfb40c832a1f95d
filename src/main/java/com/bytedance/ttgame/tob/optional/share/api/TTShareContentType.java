/*
 * What a share carries.
 */
package com.bytedance.ttgame.tob.optional.share.api;

public enum TTShareContentType {
    IMAGE,
    VIDEO,
    IMAGE_VIDEO,
    H5
}
