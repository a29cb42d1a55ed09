package unnamed;

/**
 * An {@link AuthCallback} under the sign-in's own names: a result is a success, an error a failure, the end
 * without a result a cancel. Does nothing; override what you need.
 */
public class AuthCallbackAdapter implements AuthCallback {
    @Override
    public void onResult(AdResult result) {
        onSuccess(result);
    }

    @Override
    public void onError(String error) {
        onFailure(error);
    }

    @Override
    public void onComplete() {
        onCancel();
    }

    public void onSuccess(AdResult result) {
    }

    public void onFailure(String error) {
    }

    public void onCancel() {
    }
}
