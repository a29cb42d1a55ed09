package com.telmeno.core.adcore.ad.source;

/** A network kind that serves content pages rather than preloadable ads (obfuscated name kept). */
public abstract class a extends AdSource {
    protected a(String sourceType) {
        super(sourceType);
    }
}
