// Stand-in for LitePal (org.litepal, not served by the registry): object storage in SQLite. A model
// class (a LitePalSupport) has one table named after the class, one column per stored field (found
// by reflection: strings, numbers, booleans, chars, dates, byte arrays) and an "id" key. Values are
// always bound as parameters. Until LitePal.use picks a database, the default one is "litepal"
// version 1 (what the app's litepal.xml, not in the tree, would name).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LitePal {
    private static Context sContext;
    private static LitePalDB sDb = new LitePalDB("litepal", 1);
    private static final Map<String, Helper> HELPERS = new HashMap<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Switches to the given database (created or opened on first use). */
    public static synchronized void use(LitePalDB db) {
        sDb = db;
    }

    /** The first stored row of the model (lowest id), or null. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        SQLiteDatabase db = database(modelClass);
        try (Cursor cursor = db.query(table(modelClass), null, null, null, null, null, "id ASC", "1")) {
            return cursor.moveToFirst() ? read(modelClass, cursor) : null;
        }
    }

    /** Deletes the model's rows matching the conditions (a where clause, then its arguments); all without. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        if (conditions == null || conditions.length == 0) return db.delete(table(modelClass), null, null);
        return db.delete(table(modelClass), conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    // ---- used by LitePalSupport ----

    /** Inserts the object, or updates its row when it is already stored. */
    public static synchronized boolean save(LitePalSupport model) {
        Class<?> cls = model.getClass();
        SQLiteDatabase db = database(cls);
        ContentValues values = values(model);
        long id = model.getBaseObjId();
        if (id > 0 && db.update(table(cls), values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return true;
        }
        id = db.insert(table(cls), null, values);
        if (id <= 0) return false;
        model.setBaseObjId(id);
        return true;
    }

    /** Saves the object, or with conditions updates every matching row (inserting when none matches). */
    public static synchronized boolean saveOrUpdate(LitePalSupport model, String... conditions) {
        if (conditions == null || conditions.length == 0) return save(model);
        Class<?> cls = model.getClass();
        SQLiteDatabase db = database(cls);
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = db.query(table(cls), new String[]{"id"}, conditions[0], args, null, null, "id ASC")) {
            while (cursor.moveToNext()) ids.add(cursor.getLong(0));
        }
        if (ids.isEmpty()) return save(model);
        ContentValues values = values(model);
        for (long id : ids) db.update(table(cls), values, "id = ?", new String[]{String.valueOf(id)});
        model.setBaseObjId(ids.get(0));
        return true;
    }

    // ---- mapping ----

    private static String table(Class<?> cls) {
        return cls.getSimpleName();
    }

    /** The stored fields of the class and its superclasses up to LitePalSupport. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only fields of the basic types listed in columnType are kept, with no check of
                // annotations, so this stub stores no associations and still stores fields marked
                // @Column(ignore = true). LitePal, by contrast, maps references to other models,
                // and lists of them, to associations and honours @Column.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || columnType(f.getType()) == null) continue;
                if (f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String columnType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == byte[].class) return "blob";
        return null;
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String name = f.getName();
                if (v == null) values.putNull(name);
                else if (v instanceof String) values.put(name, (String) v);
                else if (v instanceof Character) values.put(name, v.toString());
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) values.put(name, ((Date) v).getTime());
                else if (v instanceof byte[]) values.put(name, (byte[]) v);
                else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
                else values.put(name, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Class<T> cls, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field f : fields(cls)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, cursor.getString(i));
                else if (t == char.class || t == Character.class) f.set(model, cursor.getString(i).charAt(0));
                else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(model, (byte) cursor.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
                else if (t == Date.class) f.set(model, new Date(cursor.getLong(i)));
                else if (t == byte[].class) f.set(model, cursor.getBlob(i));
            }
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).setBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    // ---- database ----

    /** The current database, with the model's table made (or given its missing columns). */
    private static SQLiteDatabase database(Class<?> modelClass) {
        if (sContext == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        Helper helper = HELPERS.get(sDb.getDbName());
        if (helper == null || helper.version != sDb.getVersion()) {
            if (helper != null) helper.close();
            helper = new Helper(sContext, sDb);
            HELPERS.put(sDb.getDbName(), helper);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.ensureTable(db, modelClass);
        return db;
    }

    private static final class Helper extends SQLiteOpenHelper {
        final int version;
        private final LitePalDB config;
        private final Set<String> ready = new HashSet<>();

        Helper(Context context, LitePalDB config) {
            super(context, config.getDbName().endsWith(".db") ? config.getDbName() : config.getDbName() + ".db",
                    null, config.getVersion());
            this.version = config.getVersion();
            this.config = config;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createMapped(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Tables keep their rows; new classes get tables and new fields get columns.
            createMapped(db);
        }

        private void createMapped(SQLiteDatabase db) {
            for (String name : config.getClassNames()) {
                try {
                    ensureTable(db, Class.forName(name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Mapped class not found: " + name, e);
                }
            }
        }

        void ensureTable(SQLiteDatabase db, Class<?> cls) {
            if (ready.contains(cls.getName())) return;
            String table = table(cls);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                int nameIndex = c.getColumnIndexOrThrow("name");
                while (c.moveToNext()) columns.add(c.getString(nameIndex).toLowerCase());
            }
            // Columns are only ever added here; a column whose field was removed stays in the
            // table. LitePal, by contrast, drops such columns when the database version is raised.
            for (Field f : fields(cls)) {
                if (!columns.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + columnType(f.getType()));
                }
            }
            ready.add(cls.getName());
        }
    }
}
