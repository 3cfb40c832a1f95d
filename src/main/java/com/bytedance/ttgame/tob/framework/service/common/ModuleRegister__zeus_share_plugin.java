/*
 * Registers the share feature with the service framework. registerServices maps the IShareService
 * interface to a new IShareService__ServiceConfig. getLifecycleServices returns a list holding
 * IShareService. Both methods build a new collection on every call, so a caller can change the
 * result without affecting later calls.
 */
package com.bytedance.ttgame.tob.framework.service.common;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.bytedance.ttgame.tob.optional.share.api.IShareService;
import com.bytedance.ttgame.tob.optional.share.api.IShareService__ServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleRegister__zeus_share_plugin implements IModuleRegister {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<Class<? extends IService>, IServiceConfig<? extends IService>> registerServices() {
        // When PatchProxy.proxy returns a result, that result is returned in place of the map
        // built below, and a null result lets the normal body run; every method in this class
        // opens this way.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "72660a1879c582ccb7a2cffaf791fe0a");
        if (proxy != null) {
            return (Map) proxy.result;
        }
        Map hashMap = new HashMap();
        hashMap.put(IShareService.class, new IShareService__ServiceConfig());
        return hashMap;
    }

    public List<Class<? extends IService>> getLifecycleServices() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "1bd9fd569252b7ff077517c7127e97c1");
        if (proxy != null) {
            return (List) proxy.result;
        }
        List arrayList = new ArrayList();
        arrayList.add(IShareService.class);
        return arrayList;
    }
}
