/*
 * Reflectively checks that every static int id in R's nested classes has top byte 0x7f, shares its
 * type key only with its own class, and is unique.
 */
package com.sellerex.books6966;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndTypedByNestedClass() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The key is id >>> 16, so 0x7f020005 gives 0x7f02; the first class seen with a
                // key owns it.
                assertEquals(name, type.getSimpleName(), types.computeIfAbsent(id >>> 16, k -> type.getSimpleName()));
                // put returns the earlier owner, so any non-null result marks a duplicate id.
                assertTrue(name + " repeats " + owners.get(id), owners.put(id, name) == null);
            }
        }
        assertEquals(R.class.getDeclaredClasses().length, types.size());
    }
}
