// Baidu Mobads SDK stand-in (not served): the SDK-internal splash object the loader reads by reflection.
package com.baidu.mobads.sdk.internal;

public class dn {
}
