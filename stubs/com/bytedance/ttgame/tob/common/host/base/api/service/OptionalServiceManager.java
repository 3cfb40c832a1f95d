/*
 * Stand-in for the host SDK's optional services: a runnable gets the service that a target names,
 * and runs only when the host has that service.
 */
package com.bytedance.ttgame.tob.common.host.base.api.service;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

public class OptionalServiceManager {
    public interface ServiceTarget<T extends IService> {
        Class<T> get();
    }

    public interface ServiceRunnable<T extends IService> {
        void run(T service);
    }

    public static <T extends IService> void getService(ServiceTarget<T> target, ServiceRunnable<T> runnable) {
        T service = ServiceManager.getService(target.get());
        if (service != null) {
            runnable.run(service);
        }
    }
}
