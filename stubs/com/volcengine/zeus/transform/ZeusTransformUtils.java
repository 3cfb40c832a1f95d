/*
 * Stand-in for the plug-in framework's class and resource mapping. In a host that is one APK there
 * is nothing to map: each value and resource id is handed on unchanged, and instanceOf is a plain
 * type test.
 */
package com.volcengine.zeus.transform;

public class ZeusTransformUtils {
    public static Object wrapperContextForParams(Object value, Class<?> type, String pluginPackage) {
        return value;
    }

    public static Object preCheckCast(Object value, Class<?> type, String pluginPackage) {
        return value;
    }

    public static boolean instanceOf(Object value, Class<?> type) {
        return type.isInstance(value);
    }

    public static Object wrapperContext(Object context, String pluginPackage) {
        return context;
    }

    public static int mapRes(int id, String type, String name) {
        return id;
    }
}
