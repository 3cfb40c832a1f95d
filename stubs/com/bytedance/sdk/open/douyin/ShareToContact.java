/*
 * Stand-in for the open-platform SDK's share to a contact in the app: the request and its reply.
 */
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {
    public static class Request extends BaseReq {
        public ContactHtmlObject htmlObject;
        public MediaContent mMediaContent;

        @Override
        public int getType() {
            return 5;
        }
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 6;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
