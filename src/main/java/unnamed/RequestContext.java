/*
 * The fields are final once built. The list is stored as given, not copied, so the rule checks
 * read exactly the list the caller passed in.
 */
package unnamed;

import java.util.List;

/**
 * What the app's manifest says for a permission request: the declared permissions and the target
 * SDK, as PackageManager reports them (see PermissionHelper.createRequestContext).
 */
public final class RequestContext {

    public final List<String> declaredPermissions;
    public final int targetSdkVersion;

    public RequestContext(List<String> declaredPermissions, int targetSdkVersion) {
        this.declaredPermissions = declaredPermissions;
        this.targetSdkVersion = targetSdkVersion;
    }
}
