package app.io;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * A run of bytes: the first size bytes of array, from offset.
 */
public final class ByteChunk {

    /** The JVM's Unsafe, or null where it can not be had. */
    public static final Unsafe UNSAFE = loadUnsafe();

    public final byte[] array;
    public final int offset;
    public final int size;

    private ByteChunk(byte[] array, int offset, int size) {
        this.array = array;
        this.offset = offset;
        this.size = size;
    }

    /** A chunk over the first length bytes of array, sharing the array (no copy). */
    public static ByteChunk wrap(byte[] array, int length) {
        return new ByteChunk(array, 0, length);
    }

    /** A chunk over a new zeroed array of the given size. */
    public static ByteChunk allocate(int size) {
        return new ByteChunk(new byte[size], 0, size);
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
