/*
 * Stand-in for the open-platform SDK's share to the app: the request and its reply (type 4).
 */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.AnchorObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class Share {
    public static class Request extends BaseReq {
        public String mState;
        public ArrayList<String> mHashTagList;
        public boolean shareToPublish;
        public MicroAppInfo mMicroAppInfo;
        public MediaContent mMediaContent;
        public AnchorObject mAnchorInfo;

        @Override
        public int getType() {
            return 3;
        }
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 4;
        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
