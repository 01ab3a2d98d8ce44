package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for Java 8 and older, where any member can simply be made accessible.
 */
final class LegacyReflectionAccessor extends ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject ao) {
    ao.setAccessible(true);
  }
}
