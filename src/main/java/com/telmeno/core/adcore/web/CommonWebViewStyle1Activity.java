package com.telmeno.core.adcore.web;

/** The SDK's web page screen in its second style (style 1); same page handling. */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
