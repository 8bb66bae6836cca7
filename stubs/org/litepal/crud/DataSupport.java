// Stands in for LitePal 1.x's DataSupport (org.litepal.crud), not served by any registry here.
// A model's table is its simple class name; each non-static, non-transient field of a supported type
// (primitives, String) is a column of the same name; "id" is the primary key.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static SQLiteDatabase tablesDb;
    private static final Set<String> tables = new HashSet<>();

    /** Row id once saved or loaded, 0 before. */
    private transient long baseObjId;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                if (f.getName().equalsIgnoreCase("id")) continue;
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof String) values.put(f.getName(), (String) v);
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), ((Number) v).longValue());
            }
            String table = table(getClass());
            if (baseObjId > 0) return db().update(table, values, "id = ?", new String[]{"" + baseObjId}) > 0;
            long id = db().insert(table, null, values);
            if (id == -1) return false;
            setId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            // A reflection failure throws here, and an update can throw too, while LitePal's save
            // catches exceptions and returns false.
            throw new RuntimeException(e);
        }
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        // Removes only this model's own row, while LitePal's delete also removes associated rows
        // in other tables.
        int n = delete(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db().delete(table(modelClass), selection(conditions), args(conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        return db().delete(table(modelClass), "id = ?", new String[]{"" + id});
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, "id", null);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return count(modelClass, conditions) > 0;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int count(Class<?> modelClass, String... conditions) {
        return (int) DatabaseUtils.queryNumEntries(db(), table(modelClass), selection(conditions), args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db().query(table(modelClass), null, selection(conditions), args(conditions), null, null, orderBy, limit)) {
            Constructor<T> make = modelClass.getDeclaredConstructor();
            make.setAccessible(true);
            List<Field> fields = fields(modelClass);
            while (c.moveToNext()) {
                T o = make.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String name = c.getColumnName(i);
                    if (name.equalsIgnoreCase("id")) ((DataSupport) o).baseObjId = c.getLong(i);
                    for (Field f : fields) {
                        if (!f.getName().equalsIgnoreCase(name)) continue;
                        Class<?> t = f.getType();
                        if (c.isNull(i)) { if (!t.isPrimitive()) f.set(o, null); }
                        else if (t == String.class) f.set(o, c.getString(i));
                        else if (t == long.class) f.setLong(o, c.getLong(i));
                        else if (t == int.class) f.setInt(o, c.getInt(i));
                        else if (t == short.class) f.setShort(o, c.getShort(i));
                        else if (t == byte.class) f.setByte(o, (byte) c.getInt(i));
                        else if (t == float.class) f.setFloat(o, c.getFloat(i));
                        else if (t == double.class) f.setDouble(o, c.getDouble(i));
                        else if (t == boolean.class) f.setBoolean(o, c.getInt(i) != 0);
                    }
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static void setId(Object o, long id) throws IllegalAccessException {
        ((DataSupport) o).baseObjId = id;
        for (Field f : fields(o.getClass())) {
            if (!f.getName().equalsIgnoreCase("id")) continue;
            if (f.getType() == int.class) f.setInt(o, (int) id);
            else f.setLong(o, id);
        }
    }

    private static SQLiteDatabase db() {
        return LitePal.getDatabase();
    }

    /** The model's table, created on first use. */
    private static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        if (tablesDb != db()) {
            tablesDb = db();
            tables.clear();
        }
        // Tables are created lazily on first use, while LitePal creates the tables of the models
        // listed in litepal.xml when it opens the database and upgrades them by version.
        if (tables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                if (f.getName().equalsIgnoreCase("id")) continue;
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == float.class || t == double.class ? " REAL" : " INTEGER");
            }
            db().execSQL(sql.append(")").toString());
        }
        return name;
    }

    /** The columns: fields of the model class and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || !(t == String.class || t.isPrimitive() && t != char.class && t != void.class)) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String selection(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
