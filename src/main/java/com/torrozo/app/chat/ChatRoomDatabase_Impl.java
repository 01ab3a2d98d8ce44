/*
 * Room database implementation for a single table, message_table, mapped from Message.
 * createOpenDelegate supplies the schema version, the identity hashes and the callbacks Room uses
 * on open: create the table on a fresh file, drop it for destructive rebuilds, validate the live
 * schema against the expected columns, and start invalidation tracking. The remaining overrides
 * tell Room which table to track and clear, which type converters ChatDao needs, and that there
 * are no auto-migrations. chatDao hands out one lazily created ChatDao_Impl per database instance.
 */
package com.torrozo.app.chat;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatRoomDatabase_Impl extends ChatRoomDatabase {
  /**
   * volatile, so a DAO assigned inside the synchronized block in chatDao is visible to threads
   * taking the unsynchronized fast path.
   */
  private volatile ChatDao _chatDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 16 with two hashes. The first must equal the identity_hash that
    // createAllTables writes into room_master_table, because Room compares the stored value with
    // it when opening the file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(16, "f170c50ab0aedf2013feac55339c83d5", "dd9e3397ce84fafbee1cf7790f63b0d9") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Creates 22 columns. messageId is the only NOT NULL column and the primary key, and
        // sequenceNumber is the only INTEGER column. IF NOT EXISTS makes a rerun on an existing
        // table do nothing.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_table` (`messageId` TEXT NOT NULL, `type` TEXT, `content` TEXT, `translatedContent` TEXT, `prompts` TEXT, `displayName` TEXT, `fromAccountId` TEXT, `toAccountId` TEXT, `operatorUserId` TEXT, `operatorType` TEXT, `messagePayloadType` TEXT, `messagePayloadContentType` TEXT, `currentStageType` TEXT, `helpdeskTicketId` TEXT, `helpdeskTicketStatus` TEXT, `at` TEXT, `avatar` TEXT, `conversationId` TEXT, `messageStatus` TEXT, `sequenceNumber` INTEGER, `projectId` TEXT, `userId` TEXT, PRIMARY KEY(`messageId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single hash row that is overwritten, never
        // appended.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f170c50ab0aedf2013feac55339c83d5')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only message_table is dropped. room_master_table stays and is rewritten by the next
        // createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on every open, so observers registered on message_table are
        // notified of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration; the shown schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // This map and the CREATE statement above describe the same 22 columns. TableInfo.equals
        // compares columns, foreign keys and indices, so a column added to one but not the other
        // fails validation.
        final Map<String, TableInfo.Column> _columnsMessageTable = new HashMap<String, TableInfo.Column>(22);
        // Primary-key position 1 marks messageId as the only key column; position 0 on every other
        // column means it is not part of the key.
        _columnsMessageTable.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("translatedContent", new TableInfo.Column("translatedContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("prompts", new TableInfo.Column("prompts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("fromAccountId", new TableInfo.Column("fromAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("toAccountId", new TableInfo.Column("toAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("operatorUserId", new TableInfo.Column("operatorUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("operatorType", new TableInfo.Column("operatorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("messagePayloadType", new TableInfo.Column("messagePayloadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("messagePayloadContentType", new TableInfo.Column("messagePayloadContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("currentStageType", new TableInfo.Column("currentStageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("helpdeskTicketId", new TableInfo.Column("helpdeskTicketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("helpdeskTicketStatus", new TableInfo.Column("helpdeskTicketStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("messageStatus", new TableInfo.Column("messageStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, matching a table with no foreign keys or indices. An index added to
        // the entity has to appear here too, or validation fails.
        final Set<TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTable = new TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
        // Reads the table as it actually exists in the open file, for comparison with the expected
        // description.
        final TableInfo _existingMessageTable = TableInfo.read(connection, "message_table");
        if (!_infoMessageTable.equals(_existingMessageTable)) {
          // On a mismatch Room receives false plus a message showing the expected and the found
          // table, and the open fails instead of using the file.
          return new RoomOpenDelegate.ValidationResult(false, "message_table(com.torrozo.app.chat.Message).\n"
                  + " Expected:\n" + _infoMessageTable + "\n"
                  + " Found:\n" + _existingMessageTable);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only message_table is tracked; no shadow tables or views are declared.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "message_table");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of message_table through Room's clear routine and leaves the schema in
    // place.
    super.performClear(false, "message_table");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys the converter list by the DAO interface, so Room can match the converter instances it
    // was given to the ones ChatDao_Impl requires.
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations: this method and the next both return a new
    // empty collection on each call.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChatDao chatDao() {
    // Fast path without locking once the DAO exists.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both pass the first check still create
        // only one ChatDao_Impl.
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
