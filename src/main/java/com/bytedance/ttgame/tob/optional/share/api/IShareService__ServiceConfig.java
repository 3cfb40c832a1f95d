/*
 * Creates the plug-in's IShareService for the service framework.
 */
package com.bytedance.ttgame.tob.optional.share.api;

import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.bytedance.ttgame.tob.optional.share.impl.ShareService;

public class IShareService__ServiceConfig implements IServiceConfig<IShareService> {
    @Override
    public IShareService create() {
        // Each call builds a new ShareService. ShareServiceTest checks that the module maps
        // IShareService to this config.
        return new ShareService();
    }
}
