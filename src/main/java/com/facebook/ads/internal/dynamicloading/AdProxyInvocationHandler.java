/*
 * A dynamic-proxy handler that answers every call on an ad API proxy with a placeholder result and
 * records links among proxies, ads and listeners. Those maps are then available to
 * DynamicLoaderFallback.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AdProxyInvocationHandler
implements InvocationHandler {
    public final HashMap adsByKey;
    public final ArrayList adDataMethods;
    public final ArrayList adListenerMethods;
    public final ArrayList loadMethods;
    public final ArrayList reportMethods;
    public final Method loadAdFailedMethod;
    public final Method loadAdMethod;
    public final ArrayList proxyMethods;
    public final HashMap proxyTargets;

    public AdProxyInvocationHandler(ArrayList reportMethods, HashMap adsByKey, ArrayList loadMethods, ArrayList adListenerMethods, HashMap proxyTargets, ArrayList proxyMethods, ArrayList adDataMethods, Method loadAdMethod, Method loadAdFailedMethod) {
        this.reportMethods = reportMethods;
        this.adsByKey = adsByKey;
        this.loadMethods = loadMethods;
        this.adListenerMethods = adListenerMethods;
        this.proxyTargets = proxyTargets;
        this.proxyMethods = proxyMethods;
        this.adDataMethods = adDataMethods;
        this.loadAdMethod = loadAdMethod;
        this.loadAdFailedMethod = loadAdFailedMethod;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        // void calls return null. Before that, a call matching a report or load method triggers
        // reportError. Each loop stops at the first match whose reportError returns true, and both
        // loops always run.
        if (method.getReturnType().isPrimitive()) {
            if (method.getReturnType().equals(Void.TYPE)) {
                Iterator iterator = this.reportMethods.iterator();
                while (iterator.hasNext()) {
                    Method reportMethod = (Method) iterator.next();
                    if (!DynamicLoaderFallback.equalsMethods(method, reportMethod) ||
                            !DynamicLoaderFallback.reportError(proxy, this.adsByKey)) continue;
                    break;
                }
                iterator = this.loadMethods.iterator();
                while (iterator.hasNext()) {
                    Method loadMethod = (Method) iterator.next();
                    if (!DynamicLoaderFallback.equalsMethods(method, loadMethod) ||
                            !DynamicLoaderFallback.reportError(proxy, this.adsByKey)) continue;
                    break;
                }
                return null;
            }
            // This gives the default for the type by reading a new one-element array, for example
            // 0 for int or false for boolean.
            return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
        }
        if (method.getReturnType().equals(String.class)) {
            return "";
        }
        // A method that returns the proxy's own first interface returns the proxy itself, which
        // lets chained calls go on. Any other type gets a new proxy that shares this handler. The
        // proxy must implement at least one interface.
        Object result = method.getReturnType().equals(proxy.getClass().getInterfaces()[0]) ? proxy : Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
        for (Object candidate : this.adListenerMethods) {
            Method listenerMethod = (Method) candidate;
            if (!DynamicLoaderFallback.equalsMethods(method, listenerMethod)) continue;
            // The listener is stored under the object that created this proxy. args[0] must be an
            // AdListener.
            DynamicLoaderFallback.sApiProxyToAdListenersMap.put(this.proxyTargets.get(proxy), (AdListener) args[0]);
            break;
        }
        for (Object candidate : this.proxyMethods) {
            Method proxyMethod = (Method) candidate;
            if (!DynamicLoaderFallback.equalsMethods(method, proxyMethod)) continue;
            // The new result is recorded as created by this proxy, which lets a later listener
            // call find it.
            this.proxyTargets.put(result, proxy);
        }
        for (Object candidate : this.adDataMethods) {
            Method dataMethod = (Method) candidate;
            if (!DynamicLoaderFallback.equalsMethods(method, dataMethod)) continue;
            for (Object arg : args) {
                if (!(arg instanceof Ad)) continue;
                // Every Ad argument is stored under the result. With several Ad arguments, the
                // last one wins.
                this.adsByKey.put(result, (Ad) arg);
            }
        }
        if (DynamicLoaderFallback.equalsMethods(method, this.loadAdMethod)) {
            // This expects args[0] to be an Ad and args[1] to be the key. Other shapes throw.
            this.adsByKey.put(args[1], (Ad) args[0]);
        }
        if (DynamicLoaderFallback.equalsMethods(method, this.loadAdFailedMethod)) {
            this.adsByKey.put(args[1], (Ad) args[0]);
        }
        return result;
    }
}
