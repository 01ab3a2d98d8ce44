/*
 * Frees the memory behind a ByteBuffer through reflection, using Unsafe.invokeCleaner for type 0,
 * the buffer's own cleaner() accessor for type 1 and cleaner().clean() for any other value. The
 * work runs in run() as a PrivilegedAction. The Method is stored in result before each call, so
 * when that call throws, the caught exception overwrites it.
 */
package app.io;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.PrivilegedAction;

import sun.misc.Unsafe;

/**
 * Reflectively invokes the cleaner of a {@link ByteBuffer}; {@code type} selects the way.
 * Returns the looked-up method, or the reflection error if the lookup or call failed.
 */
public final class CleanerAction
        implements PrivilegedAction {

    public final ByteBuffer buffer;
    public final int type;

    public CleanerAction(ByteBuffer buffer, int type) {
        this.buffer = buffer;
        this.type = type;
    }

    @Override
    public final Object run() {
        Object result = null;
        switch (type) {
            case 0: {
                Method cleaner = null;
                Object[] args = new Object[]{buffer};
                try {
                    Unsafe unsafe = ByteChunk.UNSAFE;
                    // sun.misc.Unsafe.invokeCleaner(ByteBuffer buffer)
                    cleaner = unsafe.getClass().getDeclaredMethod("invokeCleaner", ByteBuffer.class);
                    result = cleaner;
                    cleaner.invoke(unsafe, args);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    result = e;
                }
                break;
            }
            case 1: {
                Method cleaner = null;
                try {
                    // ByteBuffer#cleaner()
                    cleaner = buffer.getClass().getDeclaredMethod("cleaner");
                    result = cleaner;
                    cleaner.setAccessible(true);
                    cleaner.invoke(buffer);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    result = e;
                }
                break;
            }
            default: {
                Method cleaner = null;
                Method clean = null;
                try {
                    // the buffer's cleaner() accessor (case 1 looks it up the same way)
                    cleaner = buffer.getClass().getDeclaredMethod("cleaner");
                    cleaner.setAccessible(true);
                    // ByteBuffer#cleaner().clean()
                    clean = cleaner.getReturnType().getDeclaredMethod("clean");
                    result = clean;
                    Object object = cleaner.invoke(buffer);
                    clean.setAccessible(true);
                    clean.invoke(object);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    result = e;
                }
            }
        }
        return result;
    }
}
