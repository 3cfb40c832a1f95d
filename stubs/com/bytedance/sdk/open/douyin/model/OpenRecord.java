/*
 * Stand-in for the open-platform SDK's opening of the app's record page: the request and its reply.
 */
package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class OpenRecord {
    public static class Request extends BaseReq {
        public String mState;
        public ArrayList<String> mHashTagList;
        public MicroAppInfo mMicroAppInfo;

        @Override
        public int getType() {
            return 7;
        }
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 8;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
