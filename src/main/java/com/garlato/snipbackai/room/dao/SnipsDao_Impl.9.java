package com.garlato.snipbackai.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlato.snipbackai.data.SnipsItem;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnipsDao_Impl implements SnipsDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<SnipsItem> __updateAdapterOfSnipsItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipWithHqInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLqSnipStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionId;

  @Override
  public void updateSnipItem(final SnipsItem item) {
    // This blocking call asserts that it is not running inside a suspending transaction before it
    // opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSnipsItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSnipStatus(final String snipPackageId, final int status, final long lastEdit) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and always released in the outer finally, so
    // a failed update still hands it back for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnipStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastEdit);
    _argIndex = 3;
    // Indices follow the statement's placeholder order, not the parameter order: status and
    // lastEdit fill slots 1 and 2, and the package id filling slot 3 comes last. Changing the SQL
    // means renumbering these.
    _stmt.bindString(_argIndex, snipPackageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSnipStatus.release(_stmt);
    }
  }

  @Override
  public void updateLqSnipStatus(final String snipName, final int status, final long fileSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLqSnipStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileSize);
    _argIndex = 3;
    _stmt.bindString(_argIndex, snipName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLqSnipStatus.release(_stmt);
    }
  }

  @Override
  public void updateSessionId(final int snipId, final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sessionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, snipId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSessionId.release(_stmt);
    }
  }

  @Override
  public void updateSnipWithHqInfo(final String snipPackageId, final Integer width,
      final Integer height, final Integer size, final String error,
      final String photoPresignedUrl, final String bestPresignedUrl,
      final String compressPresignedUrl, final Float averagePhotoScore, final Integer noOfFaces) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnipWithHqInfo.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than skipped, so each nullable value reaches its
    // placeholder as NULL.
    if (width == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, width);
    }
    _argIndex = 2;
    if (height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, height);
    }
    _argIndex = 3;
    if (size == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, size);
    }
    _argIndex = 4;
    if (error == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, error);
    }
    _argIndex = 5;
    if (photoPresignedUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoPresignedUrl);
    }
    _argIndex = 6;
    if (bestPresignedUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bestPresignedUrl);
    }
    _argIndex = 7;
    if (compressPresignedUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, compressPresignedUrl);
    }
    _argIndex = 8;
    if (averagePhotoScore == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The Float is widened to double because the statement binds only doubles for real values.
      _stmt.bindDouble(_argIndex, averagePhotoScore);
    }
    _argIndex = 9;
    if (noOfFaces == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, noOfFaces);
    }
    _argIndex = 10;
    // The package id is bound with bindString, which throws on null, so callers must pass a
    // non-null id.
    _stmt.bindString(_argIndex, snipPackageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSnipWithHqInfo.release(_stmt);
    }
  }

  @Override
  public void updateSnips(final List<SnipsItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are updated inside one transaction. If any row throws, setTransactionSuccessful
      // is never reached, and endTransaction rolls back the whole list.
      __updateAdapterOfSnipsItem.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
