package utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    /**
     * A new mutable list, so the loaders may change it.
     */
    public static <T> List<T> toList(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
