/*
 * Stand-in for the hot-fix library's guard: a guarded method asks it first, and gets null (run the
 * body) unless the class's patch supports that method id, else the patch's answer.
 */
package com.meituan.robust;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, String methodId) {
        if (redirect == null || !redirect.supports(methodId)) {
            return null;
        }
        return new PatchProxyResult(redirect.dispatch(methodId, target, args));
    }
}
