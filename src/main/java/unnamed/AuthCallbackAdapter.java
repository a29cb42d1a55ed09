package unnamed;

/** An {@link AuthCallback} that does nothing; override what you need. */
public class AuthCallbackAdapter implements AuthCallback {
    @Override
    public void onResult(AdResult result) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onComplete() {
    }
}
