/*
 * Makes downloadFileWithPermission wait for the storage write permission.
 * downloadFileWithPermissionWithCheck runs it at once if the permission is held; otherwise it
 * stores the arguments in a pending request and asks the system. The fragment must forward
 * onRequestPermissionsResult here, which grants the pending request when the results verify and
 * then drops it. The pending request lives in one static slot, so a second deferred download
 * replaces the first.
 */
package com.beldavik.view.section.inbox_message_list;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class InboxMessageFragmentPermissionsDispatcher {
  static void onRequestPermissionsResult(InboxMessageFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADFILEWITHPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // This is null when no request is waiting, for example after a result has already been
          // handled.
          if (PENDING_DOWNLOADFILEWITHPERMISSION != null) {
            PENDING_DOWNLOADFILEWITHPERMISSION.grant();
          }
        }
        // The slot is cleared whether the result was granted or denied, so a later result cannot
        // replay the same download.
        PENDING_DOWNLOADFILEWITHPERMISSION = null;
        break;
      default:
        // Other request code(s), do nothing...
        break;
    }
  }

  private static final int REQUEST_DOWNLOADFILEWITHPERMISSION = 0;

  private static final String[] PERMISSION_DOWNLOADFILEWITHPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_DOWNLOADFILEWITHPERMISSION;

  private InboxMessageFragmentPermissionsDispatcher() {

  }

  static void downloadFileWithPermissionWithCheck(InboxMessageFragment target, String fileType,
      String fileName, String fileUrl) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOWNLOADFILEWITHPERMISSION)) {
      target.downloadFileWithPermission(fileType, fileName, fileUrl);
    } else {
      // Any earlier pending request is overwritten here, so only the newest deferred download
      // survives.
      PENDING_DOWNLOADFILEWITHPERMISSION = new DownloadFileWithPermissionPermissionRequest(target, fileType, fileName, fileUrl);
      target.requestPermissions(PERMISSION_DOWNLOADFILEWITHPERMISSION, REQUEST_DOWNLOADFILEWITHPERMISSION);
    }
  }

  private static final class DownloadFileWithPermissionPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so the static slot does not keep a destroyed fragment alive. grant and proceed
     * simply return once the fragment has been collected.
     */
    private final WeakReference<InboxMessageFragment> weakTarget;

    private final String fileType;

    private final String fileName;

    private final String fileUrl;

    private DownloadFileWithPermissionPermissionRequest(InboxMessageFragment target, String fileType,
        String fileName, String fileUrl) {
      this.weakTarget = new WeakReference<InboxMessageFragment>(target);
      this.fileType = fileType;
      this.fileName = fileName;
      this.fileUrl = fileUrl;
    }

    @Override
    public void proceed() {
      InboxMessageFragment target = weakTarget.get();
      if (target == null) return;
      // The request is made again with the same code, so its answer once more reaches
      // onRequestPermissionsResult and this pending request.
      target.requestPermissions(PERMISSION_DOWNLOADFILEWITHPERMISSION, REQUEST_DOWNLOADFILEWITHPERMISSION);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      InboxMessageFragment target = weakTarget.get();
      if (target == null) return;
      target.downloadFileWithPermission(fileType, fileName, fileUrl);
    }
  }
}
