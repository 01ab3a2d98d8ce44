package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for Java 9 and later: members of packages a module does not open refuse access, and
 * then the InaccessibleObjectException of setAccessible propagates to the caller.
 */
final class ModernReflectionAccessor extends ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject ao) {
    ao.setAccessible(true);
  }
}
