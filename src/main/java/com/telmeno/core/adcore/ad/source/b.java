package com.telmeno.core.adcore.ad.source;

/** A network kind whose ads load only on demand, never preloaded (obfuscated name kept). */
public abstract class b extends AdSource {
    protected b(String sourceType) {
        super(sourceType);
    }
}
