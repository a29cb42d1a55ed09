package com.telmeno.core.base.beans.ali;

/** A successful Alipay sign-in (its callers read nothing of it). */
public class AliUserLoginResult {
}
