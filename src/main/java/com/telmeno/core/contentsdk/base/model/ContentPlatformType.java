/*
 * Declares constants CONTENT and SCENE, each set by StringDecoder.decode at initialization.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

public @interface  ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{},new byte[]{});
    String SCENE   = StringDecoder.decode(new byte[]{},new byte[]{});
}
