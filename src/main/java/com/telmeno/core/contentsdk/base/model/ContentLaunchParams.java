package com.telmeno.core.contentsdk.base.model;

import java.io.Serializable;

/** Parameters of a launch command that opens the content page (title/content id/session id, back-to-app flag). */
public class ContentLaunchParams implements Serializable {
    public String a;
    public String b;
    public String c;
    public boolean d;
}
