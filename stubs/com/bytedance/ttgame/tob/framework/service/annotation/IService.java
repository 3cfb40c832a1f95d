/*
 * Stand-in for the host SDK's service marker: every type that ServiceManager hands out is one.
 */
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IService {
}
