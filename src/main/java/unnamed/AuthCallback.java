package unnamed;

/** Result of a WeChat sign-in: onComplete means the user cancelled. */
public interface AuthCallback {
    void onResult(AdResult result);

    void onError(String error);

    void onComplete();
}
