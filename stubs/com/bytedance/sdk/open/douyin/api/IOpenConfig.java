/*
 * Stand-in for the open-platform SDK's caller config, which the plug-in hands to the factory.
 */
package com.bytedance.sdk.open.douyin.api;

public interface IOpenConfig {
}
