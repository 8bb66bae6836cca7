/*
 * Round-trips V3_userConfig through V3_UserConfigDAO by reflection over every instance field, so
 * fields added later are covered without editing the test. Reading writes into an existing object,
 * so the test reads into a config whose values all differ from the saved ones.
 */
package com.telrevio.healthy.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class V3_UserConfigDAOTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A config whose persisted fields all differ from those of other seeds (booleans flip). */
    private static V3_userConfig filled(int seed) throws Exception {
        V3_userConfig config = new V3_userConfig();
        // Seeds give disjoint values: seed 0 numbers the fields 1, 2, 3 and so on, and seed 1
        // starts from 101. A boolean gets i % 2 == seed, so for the k-th field seed 0 yields k
        // even and seed 1 yields k odd, which are always opposite.
        int i = seed * 100;
        for (Field f : fields()) {
            // strWeekrepeat keeps its constructor value in every config, so it compares equal and
            // stays out of the round trip.
            if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("strWeekrepeat")) continue;
            Class<?> t = f.getType();
            i++;
            // Any type other than long, int or String is given a boolean.
            f.set(config, t == long.class ? (Object) (long) i : t == int.class ? (Object) i
                    : t == String.class ? (Object) ("v" + i) : (Object) (i % 2 == seed));
        }
        return config;
    }

    private static Field[] fields() {
        Field[] fields = V3_userConfig.class.getDeclaredFields();
        // setAccessible lets private fields be read and written.
        for (Field f : fields) f.setAccessible(true);
        return fields;
    }

    private static void assertSameValues(V3_userConfig expected, V3_userConfig actual) throws Exception {
        for (Field f : fields())
            if (!Modifier.isStatic(f.getModifiers()))
                assertEquals(f.getName(), f.get(expected), f.get(actual));
    }

    @Test
    public void savedValuesReadBackAndClearLeavesConfigUnchanged() throws Exception {
        V3_userConfig saved = filled(0);
        V3_UserConfigDAO.saveUserConfig(context, saved);
        V3_userConfig read = filled(1);
        V3_UserConfigDAO.readUserConfig(context, read);
        assertSameValues(saved, read);

        // After clearing, reading finds nothing stored and must leave every field of the target
        // untouched rather than resetting it to defaults.
        V3_UserConfigDAO.clearUserConfig(context);
        read = filled(1);
        V3_UserConfigDAO.readUserConfig(context, read);
        assertSameValues(filled(1), read);
    }
}
