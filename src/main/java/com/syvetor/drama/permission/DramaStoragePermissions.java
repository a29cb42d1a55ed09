/*
 * Routes two permission flows, storage and the storage-without-phone-state set, through one
 * pattern: if the permissions are already held, the activity's check method runs at once. If a
 * rationale is due, the activity gets a PermissionRequest to proceed or cancel, and otherwise the
 * system dialog opens with a flow-specific request code. The activity must forward its
 * onRequestPermissionsResult here, where the request code picks the flow and the grant results
 * pick granted, denied or never-ask-again.
 */
package com.syvetor.drama.permission;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DramaStoragePermissions {

	private DramaStoragePermissions() {
	}

	/**
	 * The rationale branch is taken only after an earlier denial without never-ask-again, so a
	 * first request goes straight to the system dialog.
	 */
	static void requestStoragePermission(DramaCheckPermissionActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
			target.checkStorageNeedPermission();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
			target.onStorageShowRationale(new StoragePermissionRequest(target));
		} else {
			ActivityCompat.requestPermissions(target, storagePermissions, storageRequestCode);
		}
	}

	static void requestStorageNotPhoneStatePermission(DramaCheckPermissionActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, storageNotPhoneStatePermissions)) {
			target.checkStorageNotPhoneStateNeedPermission();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storageNotPhoneStatePermissions)) {
			target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
		} else {
			ActivityCompat.requestPermissions(target, storageNotPhoneStatePermissions, notPhoneStateRequestCode);
		}
	}

	/**
	 * Codes 0 and 1 must differ, because onRequestPermissionsResult tells the two flows apart only
	 * by this value.
	 */
	private static final int storageRequestCode = 0;

	private static final String[] storagePermissions = new String[]{

	};

	/**
	 * After a denial, a false rationale check means the user chose never ask again, so that case
	 * is reported apart from a plain denial. Codes from other requests reach default and are
	 * ignored.
	 */
	static void onRequestPermissionsResult(DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {

		switch (requestCode) {
			case storageRequestCode:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.checkStorageNeedPermission();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
					target.onStorageNeverAskAgain();
				} else {
					target.onStorageDenied();
				}
				break;
			case notPhoneStateRequestCode:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.checkStorageNotPhoneStateNeedPermission();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storageNotPhoneStatePermissions)) {
					target.onStorageNotPhoneStateNeverAskAgain();
				} else {
					target.onStorageNotPhoneStateDenied();
				}
				break;
			default:
				break;
		}
	}

	private final static int notPhoneStateRequestCode = 1;

	private static final String[] storageNotPhoneStatePermissions = new String[]{

	};

	/**
	 * Given to the activity for the rationale step; it holds the activity weakly so a pending
	 * request does not keep it from being garbage collected, and both actions do nothing once it
	 * is gone.
	 */
	private static final class StoragePermissionRequest implements PermissionRequest {
		private final WeakReference<DramaCheckPermissionActivity> weakTarget;

		private StoragePermissionRequest(DramaCheckPermissionActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			DramaCheckPermissionActivity target = weakTarget.get();
			if (target == null) return;
			// Reuses storageRequestCode so the result lands in the storage case of
			// onRequestPermissionsResult.
			ActivityCompat.requestPermissions(target, storagePermissions, storageRequestCode);
		}

		@Override
		public void cancel() {
			DramaCheckPermissionActivity target = weakTarget.get();
			if (target == null) return;
			// Declining the rationale counts as an ordinary denial, not never-ask-again.
			target.onStorageDenied();
		}
	}

	/**
	 * Same pattern as StoragePermissionRequest, for the second permission set and its request
	 * code.
	 */
	private static final class PhoneStatePermissionRequest implements PermissionRequest {
		private final WeakReference<DramaCheckPermissionActivity> weakTarget;

		private PhoneStatePermissionRequest(DramaCheckPermissionActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			DramaCheckPermissionActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, storageNotPhoneStatePermissions, notPhoneStateRequestCode);
		}

		@Override
		public void cancel() {
			DramaCheckPermissionActivity target = weakTarget.get();
			if (target == null) return;
			target.onStorageNotPhoneStateDenied();
		}
	}
}
