package unnamed;

/** Result of a WeChat sign-in started by the account manager. */
public interface WeChatLoginCallback extends AuthCallback {
}
