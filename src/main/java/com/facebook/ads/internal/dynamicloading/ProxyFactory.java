/*
 * Creates proxies for interfaces, all backed by one shared ProxyFactoryInvocationHandler. That
 * handler is built with this factory and 1 during instance initialization.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    public final proxy.ProxyFactoryInvocationHandler proxyHandler;
    public Method method;

    {

        this.proxyHandler = new proxy.ProxyFactoryInvocationHandler(this, 1);

    }

    /**
     * The proxy is defined in DynamicLoaderFallback's class loader. clazz must be an interface
     * that loader can see, otherwise newProxyInstance throws.
     */
    public final Object createProxy(Class clazz) {
        return clazz.cast(
                Proxy.newProxyInstance(
                        DynamicLoaderFallback.class.getClassLoader(),
                        new Class[] { clazz },
                        proxyHandler));
    }


}
