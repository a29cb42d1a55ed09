// Stand-in for the Umeng share platform names (not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN }
