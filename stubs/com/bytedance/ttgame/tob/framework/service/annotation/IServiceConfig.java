/*
 * Stand-in for the host SDK's service config: a module's recipe for the instance of one service.
 */
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IServiceConfig<T extends IService> {
    T create();
}
