package util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ListChecker
{
    static {
        new HashMap<>();
        new HashMap<>();
    }

    /**
     * Only a null or empty list lets construction finish. The maps created here are not kept.
     */
    public ListChecker(List list) {
        new HashMap<>();
        new HashMap<>();
        if (list != null) {
            Iterator iterator = list.iterator();
            // A non-empty list is rejected with the exception built from its first element
            if (iterator.hasNext()) {
                throw androidx.collection.a_2.e(iterator);
            }
        }
    }
}
