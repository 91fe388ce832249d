// PermissionsDispatcher (not served here): a small working replacement of the request a checked-in
// XPermissionsDispatcher keeps while a permission is asked for.
package permissions.dispatcher;

/**
 * A call waiting for its permissions.
 */
public interface GrantableRequest {
    /**
     * Asks for the permissions again.
     */
    void proceed();

    /**
     * Gives the call up.
     */
    void cancel();

    /**
     * Makes the call, the permissions being granted.
     */
    void grant();
}
