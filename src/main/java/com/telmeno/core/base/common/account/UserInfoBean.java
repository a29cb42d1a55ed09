package com.telmeno.core.base.common.account;

/** The signed-in user's info as the account callbacks hand it over (no field is read in the tree). */
public class UserInfoBean {
}
