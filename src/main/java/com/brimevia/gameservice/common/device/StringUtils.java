/*
 * String helpers: a blank test that treats null and whitespace-only text alike, and join, which
 * concatenates items with a separator.
 */
package com.brimevia.gameservice.common.device;

import java.util.Iterator;

public class StringUtils
{
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String join(Iterable<?> iterable, String separator)
    {
        return iterable == null ? null : join(iterable.iterator(), separator);
    }

    public static String join(Iterator<?> iterator, String separator)
    {
        if (iterator == null) {
            return null;
        }
        // Empty input gives "", and a single item gives its own text with no separator. Null items
        // add no text but still get separators, so [a, null, b] joined with "," gives "a,,b". A
        // null separator joins the items with nothing between them.
        if (!iterator.hasNext()) {
            return "";
        }
        Object object = iterator.next();
        if (!iterator.hasNext())
        {
            return object == null ? "" : object.toString();
        }

        StringBuilder buf = new StringBuilder(256);
        if (object != null) {
            buf.append(object);
        }
        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }
}
