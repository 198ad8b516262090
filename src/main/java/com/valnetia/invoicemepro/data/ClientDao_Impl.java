/*
 * Implements ClientDao on Room. Inserts and deletes run as suspending calls, each in its own
 * transaction, through statement adapters built once in the constructor. getAllClients returns
 * LiveData that reruns the name-ordered query whenever the clients table changes, turning each row
 * into a Client.
 */
package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for clients.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  private final RoomDatabase __db;

  // Both adapters are built once per DAO and reused for each write.
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  private final EntityDeletionOrUpdateAdapter<Client> __deletionAdapterOfClient;

  public ClientDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: a client saved with an existing non-zero id overwrites that row, for example id
    // 5 replaces row 5.
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new id.
        return "INSERT OR REPLACE INTO `clients` (`id`,`name`,`email`,`phone`,`address`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Client entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getEmail());
        statement.bindString(4, entity.getPhone());
        statement.bindString(5, entity.getAddress());
      }
    };
    this.__deletionAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters; a client whose id has no row deletes nothing.
        return "DELETE FROM `clients` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Client entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertClient(final Client client, final Continuation $completion) {
    // The true flag runs the block on Room's transaction dispatcher; the coroutine suspends until
    // it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Returns the new row id, or the id of the replaced row.
          Long result = __insertionAdapterOfClient.insertAndReturnId(client);
          // Without this mark, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteClient(final Client client, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfClient.handle(client);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Client>> getAllClients() {
    // No parameters; the statement is pooled and held for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM clients ORDER BY name", 0);
    // The false flag runs the query outside a transaction; the callable reruns on each
    // invalidation of clients while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"clients"}, false, new Callable<List<Client>>() {
      @Override
      public List<Client> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, throwing if one is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Client(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfEmail), _cursor.getString(_cursorIndexOfPhone),
                _cursor.getString(_cursorIndexOfAddress)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool only when this callable is collected, since every
        // rerun reuses it.
        _statement.release();
      }
    });
  }
}
