/*
 * Stand-in for the hot-fix library's result holder: the answer a patch gave for a guarded method.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public Object result;

    public PatchProxyResult(Object result) {
        this.result = result;
    }
}
