/*
 * Maps LocalProjectModel objects to and from rows of the LOCAL_PROJECT_MODEL table for greenDAO.
 * Properties fixes each field's column index and column name, and createTable and dropTable issue
 * the matching DDL. The two bindValues overloads write an entity into statement parameters, and
 * the readEntity overloads rebuild or refresh an entity from a cursor. Six list fields are turned
 * into TEXT by converter instances on write and parsed back on read. Property ordinal n, statement
 * parameter n + 1 and cursor column offset + n all name the same column, so the schema, binding
 * and reading code must change together.
 */
package com.example.lenovo.weart.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.utils.EntityConvert;
import com.example.lenovo.weart.utils.IntegerConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_PROJECT_MODEL".
*/
public class LocalProjectModelDao extends AbstractDao<LocalProjectModel, Long> {

    /**
     * Must equal the quoted table name written into createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "LOCAL_PROJECT_MODEL";

    /**
     * Properties of entity LocalProjectModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity adds to the cursor offset and that
         * bindValues uses as its parameter index minus one. The true flag marks the primary key,
         * which is stored in the "_id" column.
         */
        public final static Property LocalProjectId = new Property(0, Long.class, "localProjectId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Primitive int fields map to INTEGER NOT NULL columns, and readEntity reads them with
         * getInt and no null check.
         */
        public final static Property Starttime = new Property(2, int.class, "starttime", false, "STARTTIME");
        public final static Property Endtime = new Property(3, int.class, "endtime", false, "ENDTIME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property OtherType = new Property(6, String.class, "otherType", false, "OTHER_TYPE");
        public final static Property Guimo = new Property(7, int.class, "guimo", false, "GUIMO");
        /**
         * List fields are declared as String properties because the column holds converter output.
         * QueryBuilder conditions on them therefore compare against that stored text, not against
         * list elements.
         */
        public final static Property RangeList = new Property(8, String.class, "rangeList", false, "RANGE_LIST");
        public final static Property Yezhu = new Property(9, String.class, "yezhu", false, "YEZHU");
        public final static Property Sheji = new Property(10, String.class, "sheji", false, "SHEJI");
        public final static Property Guanli = new Property(11, String.class, "guanli", false, "GUANLI");
        public final static Property XianchangList = new Property(12, String.class, "xianchangList", false, "XIANCHANG_LIST");
        public final static Property DesignList = new Property(13, String.class, "designList", false, "DESIGN_LIST");
        public final static Property VideoPath = new Property(14, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property VideoqiniuPath = new Property(15, String.class, "videoqiniuPath", false, "VIDEOQINIU_PATH");
        public final static Property PosterPath = new Property(16, String.class, "posterPath", false, "POSTER_PATH");
        public final static Property BusinessCardList = new Property(17, String.class, "businessCardList", false, "BUSINESS_CARD_LIST");
        public final static Property WorkTypeList = new Property(18, String.class, "workTypeList", false, "WORK_TYPE_LIST");
        public final static Property WorkNo = new Property(19, int.class, "workNo", false, "WORK_NO");
        public final static Property WorkGuige = new Property(20, String.class, "workGuige", false, "WORK_GUIGE");
        public final static Property WorkStyle = new Property(21, String.class, "workStyle", false, "WORK_STYLE");
        public final static Property WorkExtra = new Property(22, String.class, "workExtra", false, "WORK_EXTRA");
        public final static Property ArtistAptiList = new Property(23, String.class, "artistAptiList", false, "ARTIST_APTI_LIST");
        public final static Property ArtistStyle = new Property(24, String.class, "artistStyle", false, "ARTIST_STYLE");
        public final static Property ArtistExtra = new Property(25, String.class, "artistExtra", false, "ARTIST_EXTRA");
        public final static Property OrginType = new Property(26, int.class, "orginType", false, "ORGIN_TYPE");
    }

    /**
     * There is one converter per list column, and each is used in both directions. IntegerConvert
     * serves the List<Integer> fields and EntityConvert the List<String> fields, as the getter
     * types in bindValues show.
     */
    private final IntegerConvert rangeListConverter = new IntegerConvert();
    private final EntityConvert xianchangListConverter = new EntityConvert();
    private final EntityConvert designListConverter = new EntityConvert();
    private final IntegerConvert businessCardListConverter = new IntegerConvert();
    private final IntegerConvert workTypeListConverter = new IntegerConvert();
    private final IntegerConvert artistAptiListConverter = new IntegerConvert();

    /**
     * Builds the DAO without a session. DaoSession uses the two-argument form instead.
     */
    public LocalProjectModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalProjectModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes a no-op on an existing table instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Property ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so an insert that binds NULL for it gets a new key from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_PROJECT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localProjectId
                "\"TITLE\" TEXT," + // 1: title
                "\"STARTTIME\" INTEGER NOT NULL ," + // 2: starttime
                "\"ENDTIME\" INTEGER NOT NULL ," + // 3: endtime
                "\"ADDRESS\" TEXT," + // 4: address
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"OTHER_TYPE\" TEXT," + // 6: otherType
                "\"GUIMO\" INTEGER NOT NULL ," + // 7: guimo
                "\"RANGE_LIST\" TEXT," + // 8: rangeList
                "\"YEZHU\" TEXT," + // 9: yezhu
                "\"SHEJI\" TEXT," + // 10: sheji
                "\"GUANLI\" TEXT," + // 11: guanli
                "\"XIANCHANG_LIST\" TEXT," + // 12: xianchangList
                "\"DESIGN_LIST\" TEXT," + // 13: designList
                "\"VIDEO_PATH\" TEXT," + // 14: videoPath
                "\"VIDEOQINIU_PATH\" TEXT," + // 15: videoqiniuPath
                "\"POSTER_PATH\" TEXT," + // 16: posterPath
                "\"BUSINESS_CARD_LIST\" TEXT," + // 17: businessCardList
                "\"WORK_TYPE_LIST\" TEXT," + // 18: workTypeList
                "\"WORK_NO\" INTEGER NOT NULL ," + // 19: workNo
                "\"WORK_GUIGE\" TEXT," + // 20: workGuige
                "\"WORK_STYLE\" TEXT," + // 21: workStyle
                "\"WORK_EXTRA\" TEXT," + // 22: workExtra
                "\"ARTIST_APTI_LIST\" TEXT," + // 23: artistAptiList
                "\"ARTIST_STYLE\" TEXT," + // 24: artistStyle
                "\"ARTIST_EXTRA\" TEXT," + // 25: artistExtra
                "\"ORGIN_TYPE\" INTEGER NOT NULL );"); // 26: orginType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PROJECT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalProjectModel entity) {
        // A compiled statement can be reused across entities, and skipped parameters would
        // otherwise keep the previous entity's values. After clearing, any parameter left unbound
        // is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next key. A non-null id is
        // written as given, which lets an insert-or-replace hit the existing row.
        Long localProjectId = entity.getLocalProjectId();
        if (localProjectId != null) {
            stmt.bindLong(1, localProjectId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Primitive fields are bound unconditionally, so the NOT NULL integer columns never
        // receive NULL.
        stmt.bindLong(3, entity.getStarttime());
        stmt.bindLong(4, entity.getEndtime());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getType());
 
        String otherType = entity.getOtherType();
        if (otherType != null) {
            stmt.bindString(7, otherType);
        }
        stmt.bindLong(8, entity.getGuimo());
 
        // A null list leaves the column NULL and reads back as null. A non-null list, including an
        // empty one, is stored as whatever text the converter returns for it.
        List<Integer> rangeList = entity.getRangeList();
        if (rangeList != null) {
            stmt.bindString(9, rangeListConverter.convertToDatabaseValue(rangeList));
        }
 
        String yezhu = entity.getYezhu();
        if (yezhu != null) {
            stmt.bindString(10, yezhu);
        }
 
        String sheji = entity.getSheji();
        if (sheji != null) {
            stmt.bindString(11, sheji);
        }
 
        String guanli = entity.getGuanli();
        if (guanli != null) {
            stmt.bindString(12, guanli);
        }
 
        // The List<String> fields go through EntityConvert, so their stored text format is
        // whatever that class produces, separate from the IntegerConvert columns.
        List<String> xianchangList = entity.getXianchangList();
        if (xianchangList != null) {
            stmt.bindString(13, xianchangListConverter.convertToDatabaseValue(xianchangList));
        }
 
        List<String> designList = entity.getDesignList();
        if (designList != null) {
            stmt.bindString(14, designListConverter.convertToDatabaseValue(designList));
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(15, videoPath);
        }
 
        String videoqiniuPath = entity.getVideoqiniuPath();
        if (videoqiniuPath != null) {
            stmt.bindString(16, videoqiniuPath);
        }
 
        String posterPath = entity.getPosterPath();
        if (posterPath != null) {
            stmt.bindString(17, posterPath);
        }
 
        List<Integer> businessCardList = entity.getBusinessCardList();
        if (businessCardList != null) {
            stmt.bindString(18, businessCardListConverter.convertToDatabaseValue(businessCardList));
        }
 
        List<Integer> workTypeList = entity.getWorkTypeList();
        if (workTypeList != null) {
            stmt.bindString(19, workTypeListConverter.convertToDatabaseValue(workTypeList));
        }
        // Parameter 20 is WORK_NO, ordinal 19, so each index here is one more than the Property
        // ordinal.
        stmt.bindLong(20, entity.getWorkNo());
 
        String workGuige = entity.getWorkGuige();
        if (workGuige != null) {
            stmt.bindString(21, workGuige);
        }
 
        String workStyle = entity.getWorkStyle();
        if (workStyle != null) {
            stmt.bindString(22, workStyle);
        }
 
        String workExtra = entity.getWorkExtra();
        if (workExtra != null) {
            stmt.bindString(23, workExtra);
        }
 
        List<Integer> artistAptiList = entity.getArtistAptiList();
        if (artistAptiList != null) {
            stmt.bindString(24, artistAptiListConverter.convertToDatabaseValue(artistAptiList));
        }
 
        String artistStyle = entity.getArtistStyle();
        if (artistStyle != null) {
            stmt.bindString(25, artistStyle);
        }
 
        String artistExtra = entity.getArtistExtra();
        if (artistExtra != null) {
            stmt.bindString(26, artistExtra);
        }
        // The last parameter, 27, is ORGIN_TYPE, ordinal 26. That gives 27 parameters for the 27
        // columns in createTable.
        stmt.bindLong(27, entity.getOrginType());
    }

    /**
     * This overload writes the same values to Android's SQLiteStatement. It must bind the same
     * indices as the DatabaseStatement overload, or rows written through the two paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalProjectModel entity) {
        stmt.clearBindings();
 
        Long localProjectId = entity.getLocalProjectId();
        if (localProjectId != null) {
            stmt.bindLong(1, localProjectId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getStarttime());
        stmt.bindLong(4, entity.getEndtime());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getType());
 
        String otherType = entity.getOtherType();
        if (otherType != null) {
            stmt.bindString(7, otherType);
        }
        stmt.bindLong(8, entity.getGuimo());
 
        List<Integer> rangeList = entity.getRangeList();
        if (rangeList != null) {
            stmt.bindString(9, rangeListConverter.convertToDatabaseValue(rangeList));
        }
 
        String yezhu = entity.getYezhu();
        if (yezhu != null) {
            stmt.bindString(10, yezhu);
        }
 
        String sheji = entity.getSheji();
        if (sheji != null) {
            stmt.bindString(11, sheji);
        }
 
        String guanli = entity.getGuanli();
        if (guanli != null) {
            stmt.bindString(12, guanli);
        }
 
        List<String> xianchangList = entity.getXianchangList();
        if (xianchangList != null) {
            stmt.bindString(13, xianchangListConverter.convertToDatabaseValue(xianchangList));
        }
 
        List<String> designList = entity.getDesignList();
        if (designList != null) {
            stmt.bindString(14, designListConverter.convertToDatabaseValue(designList));
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(15, videoPath);
        }
 
        String videoqiniuPath = entity.getVideoqiniuPath();
        if (videoqiniuPath != null) {
            stmt.bindString(16, videoqiniuPath);
        }
 
        String posterPath = entity.getPosterPath();
        if (posterPath != null) {
            stmt.bindString(17, posterPath);
        }
 
        List<Integer> businessCardList = entity.getBusinessCardList();
        if (businessCardList != null) {
            stmt.bindString(18, businessCardListConverter.convertToDatabaseValue(businessCardList));
        }
 
        List<Integer> workTypeList = entity.getWorkTypeList();
        if (workTypeList != null) {
            stmt.bindString(19, workTypeListConverter.convertToDatabaseValue(workTypeList));
        }
        stmt.bindLong(20, entity.getWorkNo());
 
        String workGuige = entity.getWorkGuige();
        if (workGuige != null) {
            stmt.bindString(21, workGuige);
        }
 
        String workStyle = entity.getWorkStyle();
        if (workStyle != null) {
            stmt.bindString(22, workStyle);
        }
 
        String workExtra = entity.getWorkExtra();
        if (workExtra != null) {
            stmt.bindString(23, workExtra);
        }
 
        List<Integer> artistAptiList = entity.getArtistAptiList();
        if (artistAptiList != null) {
            stmt.bindString(24, artistAptiListConverter.convertToDatabaseValue(artistAptiList));
        }
 
        String artistStyle = entity.getArtistStyle();
        if (artistStyle != null) {
            stmt.bindString(25, artistStyle);
        }
 
        String artistExtra = entity.getArtistExtra();
        if (artistExtra != null) {
            stmt.bindString(26, artistExtra);
        }
        stmt.bindLong(27, entity.getOrginType());
    }

    /**
     * Offset is where this entity's columns start in the cursor; it is non-zero when the row also
     * carries other tables' columns. Column offset + 0 is _id, and NULL becomes a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalProjectModel readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order to the entity's all-fields constructor, so this
        // order must match that constructor's parameter list. Example: with offset 3, title is
        // read from cursor column 4 and orginType from column 29.
        LocalProjectModel entity = new LocalProjectModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localProjectId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // starttime
            cursor.getInt(offset + 3), // endtime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // otherType
            cursor.getInt(offset + 7), // guimo
            cursor.isNull(offset + 8) ? null : rangeListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // rangeList
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // yezhu
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sheji
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // guanli
            cursor.isNull(offset + 12) ? null : xianchangListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // xianchangList
            cursor.isNull(offset + 13) ? null : designListConverter.convertToEntityProperty(cursor.getString(offset + 13)), // designList
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoPath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // videoqiniuPath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // posterPath
            cursor.isNull(offset + 17) ? null : businessCardListConverter.convertToEntityProperty(cursor.getString(offset + 17)), // businessCardList
            cursor.isNull(offset + 18) ? null : workTypeListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // workTypeList
            cursor.getInt(offset + 19), // workNo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // workGuige
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // workStyle
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // workExtra
            cursor.isNull(offset + 23) ? null : artistAptiListConverter.convertToEntityProperty(cursor.getString(offset + 23)), // artistAptiList
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // artistStyle
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // artistExtra
            cursor.getInt(offset + 26) // orginType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalProjectModel entity, int offset) {
        // Refreshes an existing instance in place by overwriting every stored field from the row.
        // A NULL column sets the field to null rather than leaving its old value.
        entity.setLocalProjectId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStarttime(cursor.getInt(offset + 2));
        entity.setEndtime(cursor.getInt(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setOtherType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGuimo(cursor.getInt(offset + 7));
        // List columns are parsed by the same converter instances that wrote them, so a change to
        // a converter's text format affects both directions.
        entity.setRangeList(cursor.isNull(offset + 8) ? null : rangeListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setYezhu(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSheji(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGuanli(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setXianchangList(cursor.isNull(offset + 12) ? null : xianchangListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setDesignList(cursor.isNull(offset + 13) ? null : designListConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setVideoPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoqiniuPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPosterPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBusinessCardList(cursor.isNull(offset + 17) ? null : businessCardListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setWorkTypeList(cursor.isNull(offset + 18) ? null : workTypeListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setWorkNo(cursor.getInt(offset + 19));
        entity.setWorkGuige(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWorkStyle(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWorkExtra(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setArtistAptiList(cursor.isNull(offset + 23) ? null : artistAptiListConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setArtistStyle(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setArtistExtra(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOrginType(cursor.getInt(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalProjectModel entity, long rowId) {
        // Copies the SQLite row id of the new row into the entity, so later update and delete
        // calls by key reach that row. The returned key is what the identity scope caches the
        // entity under.
        entity.setLocalProjectId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalProjectModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalProjectId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(LocalProjectModel entity) {
        // Expects a non-null entity, since it calls the getter directly, unlike getKey. A false
        // result means the entity has not been inserted or given an id yet.
        return entity.getLocalProjectId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls on this table, which rebind every column
        // through bindValues and match the row by _id.
        return true;
    }
    
}
