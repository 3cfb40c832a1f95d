/*
 * Stand-in for the hot-fix library's patch interface: a patch says which guarded methods it takes
 * over, by method id, and answers for them.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean supports(String methodId);

    Object dispatch(String methodId, Object target, Object[] args);
}
