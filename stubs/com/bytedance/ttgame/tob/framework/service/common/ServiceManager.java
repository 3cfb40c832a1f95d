/*
 * Stand-in for the host SDK's service registry. The host registers its own services and each
 * plug-in's module; a module's service is created through its config when first asked for, and its
 * lifecycle services as soon as the module is registered.
 */
package com.bytedance.ttgame.tob.framework.service.common;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map<Class<?>, IServiceConfig<?>> configs = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T extends IService> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized void registerModule(IModuleRegister module) {
        configs.putAll(module.registerServices());
        for (Class<? extends IService> type : module.getLifecycleServices()) {
            getService(type);
        }
    }

    public static synchronized <T extends IService> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null && configs.containsKey(type)) {
            service = configs.get(type).create();
            services.put(type, service);
        }
        return type.cast(service);
    }
}
