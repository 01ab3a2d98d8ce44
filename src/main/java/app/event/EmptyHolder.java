/*
 * Field-less final class whose instances carry only their type and identity.
 */
package app.event;

public final class EmptyHolder {

}
