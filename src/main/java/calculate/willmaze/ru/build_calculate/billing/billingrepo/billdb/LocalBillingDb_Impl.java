/*
 * Room's concrete database. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops
 * and validates the two tables. createInvalidationTracker names the tables that LiveData queries
 * can observe, and each DAO getter builds its DAO once and caches it. The SQL in createAllTables
 * and the column lists in onValidateSchema describe the same tables. A change to an entity must
 * keep both, and the identity hash, in step, or opening fails validation.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of LocalBillingDb: creates and checks the two tables and hands out the
 * DAOs. Room.databaseBuilder finds it by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalBillingDb_Impl extends LocalBillingDb {
  // volatile, so the unsynchronized first read in purchaseDao sees a DAO that another thread has
  // fully built.
  private volatile PurchaseDao _purchaseDao;

  private volatile AugmentedSkuDetailsDao _augmentedSkuDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version. The hash passed at the end is
    // compared with the one stored in room_master_table to detect a file whose schema differs from
    // this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sku is both NOT NULL and the primary key, which is what lets the REPLACE insert
        // overwrite an offer with the same sku.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        // AUTOINCREMENT on id means SQLite never reuses an id, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchaseHistory` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchaseToken` TEXT NOT NULL, `sku` TEXT NOT NULL)");
        // A unique index on the primary-key column. Validation expects it to exist under exactly
        // this name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_purchaseHistory_id` ON `purchaseHistory` (`id`)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the schema hash so later opens can compare it with the hash this helper was
        // built with.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a906e278261dd6d6e6e81c8a403934c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration, and the callbacks below then tell listeners the data is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `purchaseHistory`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database and starts invalidation tracking on each open, before the
        // registered callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the type, the NOT NULL flag and the primary-key position,
        // which is 0 for none and 1 for sku. TableInfo.read builds the same shape from the file on
        // disk, and equals compares the two.
        final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAugmentedSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final TableInfo _existingAugmentedSkuDetails = TableInfo.read(_db, "AugmentedSkuDetails");
        // A mismatch returns a failed result holding both descriptions, and Room then refuses to
        // open the database with that message.
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsPurchaseHistory.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is NOT NULL with primary-key position 1, matching the AUTOINCREMENT column created
        // above.
        _columnsPurchaseHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistory.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistory.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseHistory = new HashSet<TableInfo.Index>(1);
        _indicesPurchaseHistory.add(new TableInfo.Index("index_purchaseHistory_id", true, java.util.Arrays.asList("id")));
        final TableInfo _infoPurchaseHistory = new TableInfo("purchaseHistory", _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory);
        final TableInfo _existingPurchaseHistory = TableInfo.read(_db, "purchaseHistory");
        if (! _infoPurchaseHistory.equals(_existingPurchaseHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "purchaseHistory(calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseHistory + "\n"
                  + " Found:\n" + _existingPurchaseHistory);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a906e278261dd6d6e6e81c8a403934c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper itself comes from the factory in the configuration, so the SQLite backend can
    // change without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the two tables the tracker watches. The DAO's LiveData watches AugmentedSkuDetails, so
    // that table must be one of them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","purchaseHistory");
  }

  @Override
  public void clearAllTables() {
    // This is a blocking delete, and calling it on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
      _db.execSQL("DELETE FROM `purchaseHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, which is why
      // inTransaction is checked first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AugmentedSkuDetailsDao.class, AugmentedSkuDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PurchaseDao purchaseDao() {
    // The fast path skips the lock once the DAO exists. The second null check inside the lock
    // stops two threads from each building one.
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  @Override
  public AugmentedSkuDetailsDao skuDetailsDao() {
    // Same lazy pattern as purchaseDao, so every caller shares one AugmentedSkuDetailsDao_Impl per
    // database.
    if (_augmentedSkuDetailsDao != null) {
      return _augmentedSkuDetailsDao;
    } else {
      synchronized(this) {
        if(_augmentedSkuDetailsDao == null) {
          _augmentedSkuDetailsDao = new AugmentedSkuDetailsDao_Impl(this);
        }
        return _augmentedSkuDetailsDao;
      }
    }
  }
}
