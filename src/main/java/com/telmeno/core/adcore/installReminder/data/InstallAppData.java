package com.telmeno.core.adcore.installReminder.data;

/** An app installed through a download ad, as the install reminder keeps it. */
public class InstallAppData {
}
