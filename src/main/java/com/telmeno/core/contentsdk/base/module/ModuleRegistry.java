/*
 * Keeps one module instance per module interface, keyed by the interface's canonical name, and
 * hands it out by type. When the class first loads, a static block tries to build each of eight
 * module types by class name. register adds modules that the program supplies, initAll passes the
 * Application and config to every stored module, and getModule looks one up. The map is a
 * Hashtable, so each single call is synchronized and null values cannot be stored.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentConfig2;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {
    /**
     * Keys are canonical interface names; each value is the single module built or registered for
     * that interface.
     */
    private static final Map<String, ContentModule2> modules = new Hashtable<>();

    static {
        // Runs once at class load. A type whose classes cannot be built gets no entry here, so
        // getModule returns null for it unless register adds one later.
        registerModule(ContentModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(AdLauncherModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(LoaderModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ActivityContentModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(FlaggedContentModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ActivityEventModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tries the class named by key first, then the class named by className plus a fixed suffix,
     * each through its no-argument constructor. Any exception in either attempt, such as a missing
     * class or a failed cast, is swallowed, and the module is then skipped.
     */
    private static void registerModule(String className, String key) {
        long time = System.currentTimeMillis();
        ContentModule2 module = null;
        try {
            Class cls = Class.forName(key);
            module = (ContentModule2) cls.newInstance();
        } catch (Exception e) {
            // fall back to a class derived from the interface name
            try {
                Class cls = Class.forName(className + StringDecoder.decode(new byte[]{}, new byte[]{}));
                module = (ContentModule2) cls.newInstance();
            } catch (Exception e1) {
            }
        }
        if (module != null) {
            // put replaces any earlier entry under the same name, unlike register, which keeps the
            // existing one.
            modules.put(className, module);
        }
        time = System.currentTimeMillis() - time;
        if(time > 1692001323787L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls init on every stored module in Hashtable iteration order, which need not match
     * registration order. A module registered after this call is not initialised by it.
     */
    public static void initAll(Application application, ContentConfig2 contentParams) {
        long time = System.currentTimeMillis();
        for (Map.Entry<String, ContentModule2> entry : modules.entrySet()) {
            ContentModule2 module = entry.getValue();
            if (module != null) {
                module.init(application, contentParams);
            }
        }
        time = System.currentTimeMillis() - time;
        if(time > 1692001323787L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the module the program built for a module type (the first one stays). The static table above names its modules by
     * hidden class-name strings (empty here), so the program registers its modules at start (before ContentSdk.init).
     */
    public static <T extends ContentModule2> void register(Class<T> type, T module) {
        // Null modules are ignored because Hashtable rejects null values. An entry already made by
        // the static block counts as first and is kept.
        if (module != null) {
            modules.putIfAbsent(type.getCanonicalName(), module);
        }
    }

    /**
     * Looks up by the canonical name of the class passed in, so callers must pass the interface
     * type used as the key, not an implementation class. Returns null when no module is stored for
     * that type.
     */
    public static <T extends ContentModule2> T getModule(Class<T> clazz) {
        long time = System.currentTimeMillis();
        ContentModule2 module = modules.get(clazz.getCanonicalName());
        time = System.currentTimeMillis() - time;
        if(time > 1692001323787L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }
}
