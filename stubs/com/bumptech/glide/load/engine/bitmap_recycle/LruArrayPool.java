// Stand-in for Glide's LruArrayPool: lends arrays and takes them back for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class LruArrayPool {
    private final List<Object> free = new ArrayList<>();

    /** An array of the class with at least {@code size} items: a returned one when one fits, else a new one. */
    public synchronized Object d(Class<?> arrayClass, int size) {
        for (int i = 0; i < free.size(); i++) {
            Object array = free.get(i);
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                return free.remove(i);
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    /** Takes an array back. */
    public synchronized void h(Object array) {
        free.add(array);
    }
}
