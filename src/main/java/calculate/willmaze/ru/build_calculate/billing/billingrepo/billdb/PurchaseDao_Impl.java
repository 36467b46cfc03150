/*
 * Stores and reads purchaseHistory rows for the billing cache through Room. Each write method
 * opens its own transaction, runs one prepared statement from the adapters built in the
 * constructor, marks it successful and ends it in finally, so a throw rolls the whole call back.
 * On insert, PurchaseTypeConverter turns the Purchase into text, and getPurchases rebuilds the
 * Purchase from that text. Rows are removed by row id, by purchase token or all at once. None of
 * the blocking methods may be called from inside a suspending Room transaction.
 */
package calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of PurchaseDao. The Purchase of a row is kept in the data column in the
 * form PurchaseTypeConverter writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedPurchase> __insertionAdapterOfCachedPurchase;

  // Both the insert binding and getPurchases use this converter, so toString and toPurchase must
  // undo each other, or a stored row comes back as a different Purchase.
  private final PurchaseTypeConverter __purchaseTypeConverter = new PurchaseTypeConverter();

  private final EntityDeletionOrUpdateAdapter<CachedPurchase> __deletionAdapterOfCachedPurchase;

  private final EntityDeletionOrUpdateAdapter<Purchase> __deletionAdapterOfPurchase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPurchase = new EntityInsertionAdapter<CachedPurchase>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new CachedPurchase is written without a fixed
        // id. With OR IGNORE, a row that clashes with a unique or key constraint is skipped with
        // no error instead of failing the transaction.
        return "INSERT OR IGNORE INTO `purchaseHistory` (`data`,`id`,`purchaseToken`,`sku`) VALUES (?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPurchase value) {
        final String _tmp;
        // Slot 1 gets the Purchase as text, and a null from the converter is stored as SQL NULL.
        _tmp = __purchaseTypeConverter.toString(value.getData());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPurchaseToken());
        }
        if (value.getSku() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSku());
        }
      }
    };
    this.__deletionAdapterOfCachedPurchase = new EntityDeletionOrUpdateAdapter<CachedPurchase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `purchaseHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPurchase value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // A Purchase carries no row id: its rows are found by their purchase token.
    this.__deletionAdapterOfPurchase = new EntityDeletionOrUpdateAdapter<Purchase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `purchaseHistory` WHERE `purchaseToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPurchaseToken());
        }
      }
    };
    // One DELETE statement is reused across calls, so deleteAll must release it after each
    // acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from purchaseHistory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CachedPurchase purchase) {
    // Fails fast if called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPurchase.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was never reached, ending the transaction rolls the insert
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Purchase... purchases) {
    // Hands the varargs to the interface's default body and passes this DAO, so that body can
    // reach the methods here.
    PurchaseDao.DefaultImpls.insert(PurchaseDao_Impl.this, purchases);
  }

  @Override
  public void delete(final CachedPurchase... purchases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the delete by id once per element, all inside this one transaction. An
      // empty array deletes nothing.
      __deletionAdapterOfCachedPurchase.handleMultiple(purchases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Purchase purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every row whose purchaseToken equals the token of this Purchase. A null token
      // binds NULL, and in SQL `= NULL` matches no row.
      __deletionAdapterOfPurchase.handle(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back only after the transaction has ended, so the next deleteAll
      // can acquire it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CachedPurchase> getPurchases() {
    final String _sql = "SELECT * FROM purchaseHistory";
    // There are no arguments to bind, and the release in finally returns this query object to
    // Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<CachedPurchase> _result = new ArrayList<CachedPurchase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedPurchase _item;
        final Purchase _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Only data and id are read. Each item is built from the decoded Purchase and then given
        // its row id, and the purchaseToken and sku columns are not read back.
        _tmpData = __purchaseTypeConverter.toPurchase(_tmp);
        _item = new CachedPurchase(_tmpData);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter has to be supplied from outside, since PurchaseTypeConverter is created in the
  // field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
