/*
 * Groups five string constants for content platforms under an annotation type; each value comes
 * from a StringDecoder.decode call when the type initializes.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

public @interface ContentPlatform {
    String CSJ          = StringDecoder.decode(new byte[]{},new byte[]{});
    String XIAOMAN      = StringDecoder.decode(new byte[]{},new byte[]{});
    String JUXIANGWAN   = StringDecoder.decode(new byte[]{},new byte[]{});
    String BAIDU        = StringDecoder.decode(new byte[]{},new byte[]{});
    String KUAISHOU     = StringDecoder.decode(new byte[]{},new byte[]{});
}
