// Stand-in for DSBridge's CompletionHandler (library not served): hands a native result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
