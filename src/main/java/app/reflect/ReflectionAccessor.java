package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Picks an accessor implementation by the running Java major version.
 */
public abstract class ReflectionAccessor {
  /**
   * Chosen once at class initialization by comparing against 9.
   */
  public static final ReflectionAccessor ACCESSOR = com.google.gson.internal.JavaVersion.getMajorJavaVersion() < 9
      ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

  public abstract void makeAccessible(AccessibleObject ao);

}
