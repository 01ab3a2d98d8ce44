package app.gesture;

/**
 * Named in CoreHelper's implements list; no member of it is called anywhere, so it declares none.
 */
public interface SizeAware {
}
