/*
 * Creates service instances from their class through a no-argument constructor, and stores the SDK
 * context and session key for the rest of the code. The constructor cache is filled with
 * ServiceProvider and RemoteService on first use. Any other class falls back to its own public
 * no-argument constructor, looked up on each call. configure should run before anything builds an
 * ApiException(int) or reads device data, because those read the context from AppContext.
 */
package com.brimevia.gameservice.api;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import com.brimevia.gameservice.common.context.AppContext;
import com.brimevia.gameservice.game.remote.RemoteService;
import com.brimevia.gameservice.service.provider.ServiceProvider;
import com.brimevia.gameservice.service.provider.config.SdkConfig;

public class ServiceFactory {
    private static final Map<String, Constructor> constructorCache = new HashMap<String, Constructor>();

    // 获取 Service Class 的具体实例（Service 的实现类）
    public static <T> T create(Class<T> service) {
        if (service == null) {
            return null;
        }

        // 把支持的 service 实现类注册进来
        if(constructorCache.isEmpty()) {
            registerDefaults();
        }

        // 获取实现类
        T result = null;
        try {
            final String keyClass = service.getName();
            // The cache is keyed by the binary class name, matching what registerDefaults stored.
            // On any reflection failure the stack trace is printed and null is returned.
            final Constructor<T> ctor = constructorCache.containsKey(keyClass) ?
                    (Constructor<T>)constructorCache.get(keyClass) :
                    service.getConstructor();
            result = ctor.newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return result;
    }

    // 注册支持的 service 实现类
    private static void registerDefaults() {
        try {
            constructorCache.put(ServiceProvider.class.getName(), ServiceProvider.class.getConstructor());
            constructorCache.put(RemoteService.class.getName(), RemoteService.class.getConstructor());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public static void configure(SdkConfig config)
    {
        AppContext.getInstance().setContext(config.getContext());
        AppContext.getInstance().setSessionKey(config.getSessionKey());
    }
}
