/*
 * Maps LocalWorkModel objects to rows of the LOCAL_WORK_MODEL SQLite table and back, as the
 * table-specific part of a greenDAO AbstractDao. createTable and dropTable manage the schema. The
 * bindValues overloads write an entity into a prepared statement's twenty parameters, and the
 * readEntity overloads either build a new entity from a cursor row or refill an existing one.
 * Every path relies on one column order, shared by the Properties indexes, the CREATE statement,
 * the 1-based bind positions and the 0-based cursor offsets. The two image lists pass through
 * EntityConvert so each is stored as a single TEXT value, and the nullable Long _id key is filled
 * in after insert.
 */
package com.example.lenovo.weart.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.utils.EntityConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_WORK_MODEL".
*/
public class LocalWorkModelDao extends AbstractDao<LocalWorkModel, Long> {

    /**
     * Table name that other code can use; it must match the quoted name written out in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "LOCAL_WORK_MODEL";

    /**
     * Properties of entity LocalWorkModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its cursor offset in readEntity, and that index plus
         * one is its bind position. For example, Title has index 1, is read at offset + 1 and is
         * bound at position 2. The true flag marks _id as the primary key.
         */
        public final static Property LocalWorkId = new Property(0, Long.class, "localWorkId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Guige = new Property(2, String.class, "guige", false, "GUIGE");
        /**
         * Properties with primitive types (boolean, double, int) map to NOT NULL columns, so these
         * columns never hold NULL.
         */
        public final static Property IsCircle = new Property(3, boolean.class, "isCircle", false, "IS_CIRCLE");
        public final static Property Length = new Property(4, double.class, "length", false, "LENGTH");
        public final static Property Width = new Property(5, double.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, double.class, "height", false, "HEIGHT");
        public final static Property Radius = new Property(7, double.class, "radius", false, "RADIUS");
        public final static Property RadiusHeight = new Property(8, double.class, "radiusHeight", false, "RADIUS_HEIGHT");
        public final static Property Unit = new Property(9, String.class, "unit", false, "UNIT");
        public final static Property WorkType = new Property(10, String.class, "workType", false, "WORK_TYPE");
        public final static Property TypeId = new Property(11, int.class, "typeId", false, "TYPE_ID");
        public final static Property CreateStyle = new Property(12, String.class, "createStyle", false, "CREATE_STYLE");
        public final static Property WorkIntro = new Property(13, String.class, "workIntro", false, "WORK_INTRO");
        public final static Property Time = new Property(14, int.class, "time", false, "TIME");
        /**
         * Declared as String even though the entity holds a List<String>, because the column
         * stores the converted text form.
         */
        public final static Property ImgList = new Property(15, String.class, "imgList", false, "IMG_LIST");
        public final static Property ImgQiniuList = new Property(16, String.class, "imgQiniuList", false, "IMG_QINIU_LIST");
        public final static Property VideoPath = new Property(17, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property LocalVideoPaht = new Property(18, String.class, "localVideoPaht", false, "LOCAL_VIDEO_PAHT");
        public final static Property IsAddPro = new Property(19, boolean.class, "isAddPro", false, "IS_ADD_PRO");
    }

    /**
     * One converter per list column, and each is used both when binding and when reading, so a
     * list's stored text is read back by the same kind of converter that wrote it.
     */
    private final EntityConvert imgListConverter = new EntityConvert();
    private final EntityConvert imgQiniuListConverter = new EntityConvert();

    /**
     * Builds the DAO from its table configuration alone.
     */
    public LocalWorkModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public LocalWorkModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds even when the table already exists, so
        // table creation can safely run again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object-typed fields become nullable TEXT columns, and primitives become NOT NULL INTEGER
        // or REAL columns. AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_WORK_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localWorkId
                "\"TITLE\" TEXT," + // 1: title
                "\"GUIGE\" TEXT," + // 2: guige
                "\"IS_CIRCLE\" INTEGER NOT NULL ," + // 3: isCircle
                "\"LENGTH\" REAL NOT NULL ," + // 4: length
                "\"WIDTH\" REAL NOT NULL ," + // 5: width
                "\"HEIGHT\" REAL NOT NULL ," + // 6: height
                "\"RADIUS\" REAL NOT NULL ," + // 7: radius
                "\"RADIUS_HEIGHT\" REAL NOT NULL ," + // 8: radiusHeight
                "\"UNIT\" TEXT," + // 9: unit
                "\"WORK_TYPE\" TEXT," + // 10: workType
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 11: typeId
                "\"CREATE_STYLE\" TEXT," + // 12: createStyle
                "\"WORK_INTRO\" TEXT," + // 13: workIntro
                "\"TIME\" INTEGER NOT NULL ," + // 14: time
                "\"IMG_LIST\" TEXT," + // 15: imgList
                "\"IMG_QINIU_LIST\" TEXT," + // 16: imgQiniuList
                "\"VIDEO_PATH\" TEXT," + // 17: videoPath
                "\"LOCAL_VIDEO_PAHT\" TEXT," + // 18: localVideoPaht
                "\"IS_ADD_PRO\" INTEGER NOT NULL );"); // 19: isAddPro
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_WORK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalWorkModel entity) {
        // Clearing first is needed because fields that are null are simply not bound. Without it,
        // a statement reused for a second entity would keep the first entity's value in any
        // position left unbound, instead of NULL.
        stmt.clearBindings();
 
        Long localWorkId = entity.getLocalWorkId();
        if (localWorkId != null) {
            // When the id is null, position 1 stays NULL, and on insert SQLite assigns a new rowid
            // to the _id column.
            stmt.bindLong(1, localWorkId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String guige = entity.getGuige();
        if (guige != null) {
            stmt.bindString(3, guige);
        }
        // Booleans are stored as 1 or 0 in the INTEGER column.
        stmt.bindLong(4, entity.getIsCircle() ? 1L: 0L);
        stmt.bindDouble(5, entity.getLength());
        stmt.bindDouble(6, entity.getWidth());
        stmt.bindDouble(7, entity.getHeight());
        stmt.bindDouble(8, entity.getRadius());
        stmt.bindDouble(9, entity.getRadiusHeight());
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }
 
        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(11, workType);
        }
        // The int typeId is widened to long for binding, so no value is lost.
        stmt.bindLong(12, entity.getTypeId());
 
        String createStyle = entity.getCreateStyle();
        if (createStyle != null) {
            stmt.bindString(13, createStyle);
        }
 
        String workIntro = entity.getWorkIntro();
        if (workIntro != null) {
            stmt.bindString(14, workIntro);
        }
        stmt.bindLong(15, entity.getTime());

        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            // Only a null list leaves IMG_LIST NULL; any non-null list, including an empty one, is
            // passed through the converter.
            stmt.bindString(16, imgListConverter.convertToDatabaseValue(imgList));
        }

        List<String> imgQiniuList = entity.getImgQiniuList();
        if (imgQiniuList != null) {
            stmt.bindString(17, imgQiniuListConverter.convertToDatabaseValue(imgQiniuList));
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(18, videoPath);
        }
 
        String localVideoPaht = entity.getLocalVideoPaht();
        if (localVideoPaht != null) {
            stmt.bindString(19, localVideoPaht);
        }
        stmt.bindLong(20, entity.getIsAddPro() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
     * column change must be made in both overloads and in both readEntity methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalWorkModel entity) {
        stmt.clearBindings();
 
        Long localWorkId = entity.getLocalWorkId();
        if (localWorkId != null) {
            stmt.bindLong(1, localWorkId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String guige = entity.getGuige();
        if (guige != null) {
            stmt.bindString(3, guige);
        }
        stmt.bindLong(4, entity.getIsCircle() ? 1L: 0L);
        stmt.bindDouble(5, entity.getLength());
        stmt.bindDouble(6, entity.getWidth());
        stmt.bindDouble(7, entity.getHeight());
        stmt.bindDouble(8, entity.getRadius());
        stmt.bindDouble(9, entity.getRadiusHeight());
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }
 
        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(11, workType);
        }
        stmt.bindLong(12, entity.getTypeId());
 
        String createStyle = entity.getCreateStyle();
        if (createStyle != null) {
            stmt.bindString(13, createStyle);
        }
 
        String workIntro = entity.getWorkIntro();
        if (workIntro != null) {
            stmt.bindString(14, workIntro);
        }
        stmt.bindLong(15, entity.getTime());

        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(16, imgListConverter.convertToDatabaseValue(imgList));
        }

        List<String> imgQiniuList = entity.getImgQiniuList();
        if (imgQiniuList != null) {
            stmt.bindString(17, imgQiniuListConverter.convertToDatabaseValue(imgQiniuList));
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(18, videoPath);
        }
 
        String localVideoPaht = entity.getLocalVideoPaht();
        if (localVideoPaht != null) {
            stmt.bindString(19, localVideoPaht);
        }
        stmt.bindLong(20, entity.getIsAddPro() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. The offset lets those columns
        // start later in a row, for example when they follow other columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalWorkModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly. Nullable columns are checked with
        // isNull so NULL becomes null, while primitive columns are read directly. Booleans come
        // back as getShort != 0, so 1 gives true and 0 gives false.
        LocalWorkModel entity = new LocalWorkModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localWorkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guige
            cursor.getShort(offset + 3) != 0, // isCircle
            cursor.getDouble(offset + 4), // length
            cursor.getDouble(offset + 5), // width
            cursor.getDouble(offset + 6), // height
            cursor.getDouble(offset + 7), // radius
            cursor.getDouble(offset + 8), // radiusHeight
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // unit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // workType
            cursor.getInt(offset + 11), // typeId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createStyle
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // workIntro
            cursor.getInt(offset + 14), // time
            cursor.isNull(offset + 15) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 15)), // imgList
            cursor.isNull(offset + 16) ? null : imgQiniuListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // imgQiniuList
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // videoPath
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // localVideoPaht
            cursor.getShort(offset + 19) != 0 // isAddPro
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalWorkModel entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same mapping as the
        // constructor call above. Fields whose column is NULL are set to null rather than left
        // unchanged.
        entity.setLocalWorkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuige(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value reads as true, not only 1.
        entity.setIsCircle(cursor.getShort(offset + 3) != 0);
        entity.setLength(cursor.getDouble(offset + 4));
        entity.setWidth(cursor.getDouble(offset + 5));
        entity.setHeight(cursor.getDouble(offset + 6));
        entity.setRadius(cursor.getDouble(offset + 7));
        entity.setRadiusHeight(cursor.getDouble(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWorkType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTypeId(cursor.getInt(offset + 11));
        entity.setCreateStyle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWorkIntro(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTime(cursor.getInt(offset + 14));
        // A NULL column gives a null list without calling the converter, which mirrors bindValues
        // leaving the column unbound for a null list.
        entity.setImgList(cursor.isNull(offset + 15) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setImgQiniuList(cursor.isNull(offset + 16) ? null : imgQiniuListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setVideoPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocalVideoPaht(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsAddPro(cursor.getShort(offset + 19) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalWorkModel entity, long rowId) {
        // Copies the row id that SQLite returned into the entity. Because _id is declared INTEGER
        // PRIMARY KEY, it is SQLite's rowid, so later updates and deletes on this entity find the
        // same row.
        entity.setLocalWorkId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalWorkModel entity) {
        // A null entity yields a null key instead of throwing. hasKey has no such check, so
        // callers must pass it a non-null entity.
        if(entity != null) {
            return entity.getLocalWorkId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(LocalWorkModel entity) {
        // A null id means the entity has not been inserted yet, so AbstractDao cannot address its
        // row by key.
        return entity.getLocalWorkId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on existing rows of this table.
        return true;
    }
    
}
