// Stand-in for DSBridge's DWebView (library not served): a WebView whose registered objects' methods are callable from the page.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    /** Name of the page-side entry point: page script calls {@code call("[namespace.]method", "{json}", "callbackName")}. */
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers an object whose {@link JavascriptInterface} methods the page may call, under a namespace ("" or null: none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** The page-side entry point: finds the named method on the registered object and runs it. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argJson, final String callbackName) {
            String namespace = "";
            String method = methodName == null ? "" : methodName;
            int dot = method.lastIndexOf('.');
            if (dot >= 0) {
                namespace = method.substring(0, dot);
                method = method.substring(dot + 1);
            }
            Object target = javascriptObjects.get(namespace);
            if (target == null) {
                return null;
            }
            JSONObject arg = null;
            try {
                arg = argJson == null || argJson.isEmpty() ? null : new JSONObject(argJson);
            } catch (Exception e) {
                arg = null;
            }
            try {
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(method) || m.getAnnotation(JavascriptInterface.class) == null) {
                        continue;
                    }
                    Class<?>[] types = m.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        m.invoke(target, arg, (CompletionHandler<Object>) value -> post(() ->
                                evaluateJavascript(callbackName + "(" + JSONObject.quote(String.valueOf(value)) + ")", null)));
                        return null;
                    } else if (types.length == 1) {
                        Object r = m.invoke(target, arg);
                        return r == null ? null : String.valueOf(r);
                    } else if (types.length == 0) {
                        Object r = m.invoke(target);
                        return r == null ? null : String.valueOf(r);
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return null;
        }
    }
}
