package unnamed;

/**
 * A WeChat sign-in result. WeChatAuthHelper fills the eleven values of the platform info;
 * the account request reads the named fields.
 */
public class AdResult {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;

    public String openId;
    public String unionId;
    public String nickname;
    public String accessToken;
    public String expiresIn;
    public String refreshToken;
    public String avatarUrl;
}
