package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.concurrent.Executor;

/**
 * The host's part: the support-library glue of the TV's WebView (the class of the WebView package
 * that androidx.webkit finds by this name through the WebView's class loader, which HostWebView
 * gives). The host's WebView has the proxy override, as a TV's WebView does: it takes the
 * override and its clearing and, once each is in effect, runs the caller's callback on the
 * caller's executor; while the override is in effect, HostWebView's loads go through its proxy.
 */
public final class SupportLibReflectionUtil {
    /** The proxy of the override's first rule (such as http://127.0.0.1:3080); null when none is in effect. */
    public static volatile Proxy proxy;

    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSupportedFeatures":
                    return new String[] {"PROXY_OVERRIDE:3"};
                case "getProxyController":
                    // setProxyOverride(rules, bypass, callback, executor) or clearProxyOverride(callback, executor).
                    return (InvocationHandler) (p, m, a) -> {
                        int at = m.getName().equals("clearProxyOverride") ? 0 : 2;
                        if (m.getDeclaringClass() == Object.class) return objectMethod(p, m.getName(), a);
                        URI rule = at == 0 ? null : URI.create(((String[][]) a[0])[0][1]);
                        SupportLibReflectionUtil.proxy = rule == null ? null : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(rule.getHost(), rule.getPort()));
                        ((Executor) a[at + 1]).execute((Runnable) a[at]);
                        return null;
                    };
                default:
                    return method.getDeclaringClass() == Object.class ? objectMethod(proxy, method.getName(), args) : null;
            }
        };
    }

    private static Object objectMethod(Object proxy, String name, Object[] args) {
        if (name.equals("equals")) return proxy == args[0];
        if (name.equals("hashCode")) return System.identityHashCode(proxy);
        return "host WebView support library";
    }
}
