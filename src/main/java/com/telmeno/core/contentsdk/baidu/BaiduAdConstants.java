/*
 * Holds package-private ad constants: a decoded scene key string and three integer scene
 * identifiers.
 */
package com.telmeno.core.contentsdk.baidu;

import com.syvetor.vipgift.StringDecoder;

interface BaiduAdConstants {
    String SCENE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    int SCENE_ID_PRIMARY = 1090;
    int SCENE_ID_SECONDARY = 1080;
    int SCENE_ID_TERTIARY = 1090;
}
