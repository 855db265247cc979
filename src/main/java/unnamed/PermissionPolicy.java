/*
 * Adjusts permission checks for Android 13 (API 33, TIRAMISU) on top of the behaviour inherited
 * from PermissionBase. Each override first matches the name against permissions it handles itself
 * and passes every other name to the superclass. Background body sensors depend on the foreground
 * sensor permission. The five permissions new in that release are checked directly. When SdkInfo
 * reports a target SDK of at least 33, the legacy storage permissions are mapped onto the three
 * READ_MEDIA permissions. All answers come from PermissionHelper queries; the class has no fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 权限策略模式.
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class PermissionPolicy extends PermissionBase {

    /**
     * 是否全部同意了指定权限组.
     *
     * @param context 上下文.
     * @param name    权限名.
     * @return true, 权限已经获取.
     */
    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String name) {
        // Background sensor access counts as granted only when the foreground BODY_SENSORS
        // permission is held too; holding only the background one returns false.
        if (PermissionHelper.isSamePermission(name, "android.permission.BODY_SENSORS_BACKGROUND")) {
            return PermissionHelper.hasPermission(context, "android.permission.BODY_SENSORS")
                    && PermissionHelper.hasPermission(context, "android.permission.BODY_SENSORS_BACKGROUND");
        }

        if (PermissionHelper.isSamePermission(name, "android.permission.POST_NOTIFICATIONS")
                || PermissionHelper.isSamePermission(name, "android.permission.NEARBY_WIFI_DEVICES")
                || PermissionHelper.isSamePermission(name, "android.permission.READ_MEDIA_IMAGES")
                || PermissionHelper.isSamePermission(name, "android.permission.READ_MEDIA_VIDEO")
                || PermissionHelper.isSamePermission(name, "android.permission.READ_MEDIA_AUDIO")) {
            return PermissionHelper.hasPermission(context, name);
        }

        // The storage mapping applies only when the target SDK is 33 or higher; for lower targets
        // both storage names go to the superclass.
        if (Build.VERSION_CODES.TIRAMISU <= SdkInfo.getTargetSdkVersion(context)) {
            if (PermissionHelper.isSamePermission(name, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Under these targets WRITE_EXTERNAL_STORAGE is reported as granted without
                // querying PermissionHelper.
                return true;
            }

            if (PermissionHelper.isSamePermission(name, "android.permission.READ_EXTERNAL_STORAGE")) {
                // All three media permissions must be held: images and video without audio gives
                // false.
                return PermissionHelper.hasPermission(context, "android.permission.READ_MEDIA_IMAGES")
                        && PermissionHelper.hasPermission(context, "android.permission.READ_MEDIA_VIDEO")
                        && PermissionHelper.hasPermission(context, "android.permission.READ_MEDIA_AUDIO")
                        ;
            }
        }

        return super.isGranted(context, name);
    }

    /**
     * 获取跳转设置界面的请求意图.
     *
     * @param name    权限名.
     * @param context 上下文.
     * @return intent 请求意图.
     */
    @Override
    public Intent getRequestIntent(@NonNull Context context, @NonNull String name) {
        if (PermissionHelper.isSamePermission(name, "android.permission.POST_NOTIFICATIONS")) {
            // The notification permission leads to the notification settings intent from
            // PermissionSettings instead of the superclass intent.
            return PermissionSettings.getNotificationIntent(context);
        }
        return super.getRequestIntent(context, name);
    }

    /**
     * 判断权限是否未授予且不应展示请求说明.
     *
     * @param activity 上下文对象.
     * @param name     权限名.
     * @return true, 权限未授予且不应展示请求说明.
     */
    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String name) {
        if (PermissionHelper.isSamePermission(name, "android.permission.BODY_SENSORS_BACKGROUND")) {
            // 传感器
            if (!PermissionHelper.hasPermission(activity, "android.permission.BODY_SENSORS")) {
                // While the foreground sensor permission is missing, the answer follows that
                // permission's rationale state rather than the background one, consistent with
                // isGranted requiring both.
                return !PermissionHelper.shouldShowRequestRationale(activity, "android.permission.BODY_SENSORS");
            }
            return !PermissionHelper.hasPermission(activity, name) && !PermissionHelper.shouldShowRequestRationale(activity, name);
        }

        if (PermissionHelper.isSamePermission(name, "android.permission.POST_NOTIFICATIONS")
                || PermissionHelper.isSamePermission(name, "android.permission.NEARBY_WIFI_DEVICES")
                || PermissionHelper.isSamePermission(name, "android.permission.READ_MEDIA_IMAGES")
                || PermissionHelper.isSamePermission(name, "android.permission.READ_MEDIA_VIDEO")
                || PermissionHelper.isSamePermission(name, "android.permission.READ_MEDIA_AUDIO")) {
            return !PermissionHelper.hasPermission(activity, name) && !PermissionHelper.shouldShowRequestRationale(activity, name);
        }

        if (Build.VERSION_CODES.TIRAMISU <= SdkInfo.getTargetSdkVersion(activity)) {
            if (PermissionHelper.isSamePermission(name, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // WRITE_EXTERNAL_STORAGE is never reported as permanently denied here, matching
                // isGranted treating it as granted.
                return false;
            }

            if (PermissionHelper.isSamePermission(name, "android.permission.READ_EXTERNAL_STORAGE")) {
                // True only when each of the three media permissions is both not held and not due
                // a rationale; if READ_MEDIA_VIDEO is held, the chain stops at that term and
                // returns false.
                return !PermissionHelper.hasPermission(activity, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionHelper.shouldShowRequestRationale(activity, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionHelper.hasPermission(activity, "android.permission.READ_MEDIA_VIDEO")
                        && !PermissionHelper.shouldShowRequestRationale(activity, "android.permission.READ_MEDIA_VIDEO")
                        && !PermissionHelper.hasPermission(activity, "android.permission.READ_MEDIA_AUDIO")
                        && !PermissionHelper.shouldShowRequestRationale(activity, "android.permission.READ_MEDIA_AUDIO")
                        ;
            }
        }

        return super.isPermanentlyDenied(activity, name);
    }
}
