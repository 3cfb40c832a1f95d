/*
 * Stand-in for the open-platform SDK's caller config, which the factory keeps.
 */
package com.bytedance.sdk.open.douyin.api;

public interface IOpenConfig {
}
