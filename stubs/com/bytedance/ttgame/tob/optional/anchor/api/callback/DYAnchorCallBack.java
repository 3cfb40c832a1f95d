/*
 * Stand-in for the anchor module's callback: a code (0 on success) and the anchor content.
 */
package com.bytedance.ttgame.tob.optional.anchor.api.callback;

public interface DYAnchorCallBack {
    void onDone(int code, String anchorContent);
}
