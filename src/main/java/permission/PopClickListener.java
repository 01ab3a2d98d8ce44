package permission;

/**
 * Result of a permission request: notifyReady when it was granted, requestPermissions when it was
 * refused and the permission settings result has to be handled.
 */
public interface PopClickListener {
    void notifyReady();

    void requestPermissions();
}
