package permission;

/** Asked to request the permissions it holds. */
public interface PopClickListener {
    void requestPermissions();
}
