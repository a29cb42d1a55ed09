/*
 * Callbacks reporting a load's start, its resulting file path, or an error detail.
 */
package unnamed;

public interface LoadListener {

    void onStart();

    void onSuccess(String filePath);

    void onError(String detail);

}
