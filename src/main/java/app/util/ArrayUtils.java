package app.util;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * Converte um array em uma lista.
     *
     * @param array O array a ser convertido.
     * @return Uma lista contendo os elementos do array.
     */
    public static <T> List<T> toList(T[] array) {
        // Returns a fixed-size view backed by the array, so writes show up in both and add or
        // remove throws.
        return Arrays.asList(array);
    }
}
