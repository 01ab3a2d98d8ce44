package com.torrozo.app.chat;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

/**
 * Room-backed data access for message_table, the single table every query here reads or writes.
 * Each write runs inside a transaction and each one-shot read runs outside one. The two Flow
 * queries re-run whenever message_table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Database that supplies connections to every operation here and is the source of the change
  // signals that drive the Flow queries.
  private final RoomDatabase __db;

  // Adapter for the single-row insert. Its bind order must match the column list in its SQL
  // exactly.
  final EntityInsertAdapter<Message> __insertAdapterOfMessage;

  // Adapter for the whole-row update. It binds 23 parameters: 22 column values, then the messageId
  // for the WHERE clause.
  final EntityDeleteOrUpdateAdapter<Message> __updateAdapterOfMessage;

  // Turns the prompts list into a single text column and back. It is created here, which is why
  // getRequiredConverters stays empty.
  private final Converter __converter = new Converter();

  // Both adapters are built once and reused for every call. Their SQL is fixed for the life of
  // this object.
  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for one Message per call.
    this.__insertAdapterOfMessage = new EntityInsertAdapter<Message>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means a row that hits a uniqueness or key constraint is skipped without an
        // error. Inserting a message that is already stored therefore leaves the stored row
        // unchanged instead of overwriting it. Use update to change it.
        return "INSERT OR IGNORE INTO `message_table` (`messageId`,`type`,`content`,`translatedContent`,`prompts`,`displayName`,`fromAccountId`,`toAccountId`,`operatorUserId`,`operatorType`,`messagePayloadType`,`messagePayloadContentType`,`currentStageType`,`helpdeskTicketId`,`helpdeskTicketStatus`,`at`,`avatar`,`conversationId`,`messageStatus`,`sequenceNumber`,`projectId`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indices 1 to 22 follow the column order in the INSERT above. Reordering one side
      // without the other writes values into the wrong columns.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Message entity) {
        // A null field is bound as SQL NULL rather than skipped, so every placeholder always gets
        // a value.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContent());
        }
        if (entity.getTranslatedContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTranslatedContent());
        }
        // The prompts list goes through the converter first. Whatever text it returns is stored,
        // and a null result is stored as NULL.
        final String _tmp = __converter.converter(entity.getPrompts());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayName());
        }
        if (entity.getFromAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFromAccountId());
        }
        if (entity.getToAccountId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getToAccountId());
        }
        if (entity.getOperatorUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOperatorUserId());
        }
        if (entity.getOperatorType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOperatorType());
        }
        if (entity.getMessagePayloadType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMessagePayloadType());
        }
        if (entity.getMessagePayloadContentType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMessagePayloadContentType());
        }
        if (entity.getCurrentStageType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCurrentStageType());
        }
        if (entity.getHelpdeskTicketId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getHelpdeskTicketId());
        }
        if (entity.getHelpdeskTicketStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getHelpdeskTicketStatus());
        }
        if (entity.getAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAt());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAvatar());
        }
        if (entity.getConversationId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getConversationId());
        }
        if (entity.getMessageStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMessageStatus());
        }
        // sequenceNumber is the only integer column. It is boxed, so null must be checked before
        // unboxing into bindLong.
        if (entity.getSequenceNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSequenceNumber());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getProjectId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getUserId());
        }
      }
    };
    // Update adapter that rewrites every column of the row whose messageId matches the entity's
    // own messageId.
    this.__updateAdapterOfMessage = new EntityDeleteOrUpdateAdapter<Message>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and the error reaches the
        // caller. SET also writes messageId, but with the same value it is matched on, so a row's
        // id never changes through this path.
        return "UPDATE OR ABORT `message_table` SET `messageId` = ?,`type` = ?,`content` = ?,`translatedContent` = ?,`prompts` = ?,`displayName` = ?,`fromAccountId` = ?,`toAccountId` = ?,`operatorUserId` = ?,`operatorType` = ?,`messagePayloadType` = ?,`messagePayloadContentType` = ?,`currentStageType` = ?,`helpdeskTicketId` = ?,`helpdeskTicketStatus` = ?,`at` = ?,`avatar` = ?,`conversationId` = ?,`messageStatus` = ?,`sequenceNumber` = ?,`projectId` = ?,`userId` = ? WHERE `messageId` = ?";
      }

      // Indices 1 to 22 mirror the insert adapter's order. Index 23 is the WHERE key and must stay
      // last.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Message entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContent());
        }
        if (entity.getTranslatedContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTranslatedContent());
        }
        // Same prompts conversion as the insert path, so both writes store the list in the same
        // text form.
        final String _tmp = __converter.converter(entity.getPrompts());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayName());
        }
        if (entity.getFromAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFromAccountId());
        }
        if (entity.getToAccountId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getToAccountId());
        }
        if (entity.getOperatorUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOperatorUserId());
        }
        if (entity.getOperatorType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOperatorType());
        }
        if (entity.getMessagePayloadType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMessagePayloadType());
        }
        if (entity.getMessagePayloadContentType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMessagePayloadContentType());
        }
        if (entity.getCurrentStageType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCurrentStageType());
        }
        if (entity.getHelpdeskTicketId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getHelpdeskTicketId());
        }
        if (entity.getHelpdeskTicketStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getHelpdeskTicketStatus());
        }
        if (entity.getAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAt());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAvatar());
        }
        if (entity.getConversationId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getConversationId());
        }
        if (entity.getMessageStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMessageStatus());
        }
        if (entity.getSequenceNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSequenceNumber());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getProjectId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getUserId());
        }
        // The WHERE key reuses the entity's messageId. When it is null the condition is messageId
        // = NULL, which SQL never treats as true, so no row is updated.
        if (entity.getMessageId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getMessageId());
        }
      }
    };
  }

  // Stores one message unless a constraint conflict makes the insert a no-op. The call suspends
  // until the write has finished.
  @Override
  public Object insert(final Message message, final Continuation<? super Unit> $completion) {
    // Arguments are the database, not read-only, and in a transaction. The insert therefore
    // commits or rolls back as a unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      ChatDao_Impl.this.__insertAdapterOfMessage.insert(_connection, message);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites all columns of the stored row that has this message's id. If no row has that id,
  // nothing changes and nothing is thrown.
  @Override
  public Object update(final Message message, final Continuation<? super Unit> $completion) {
    // Write in a transaction. A constraint failure raised by OR ABORT rolls it back and propagates
    // to the caller.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      ChatDao_Impl.this.__updateAdapterOfMessage.handle(_connection, message);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes every stored message for every user and conversation. No filter is applied.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The statement is prepared and closed on each call, and the finally block closes it even
      // when step throws.
      final String _sql = "DELETE FROM message_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes all messages that belong to one conversation.
  @Override
  public Object deleteMessageByConversationId(final String conversationId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // SQLite matches table names case-insensitively, so MESSAGE_TABLE is the same table as
      // message_table.
      final String _sql = "DELETE FROM MESSAGE_TABLE WHERE conversationId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null conversationId binds NULL, and conversationId = NULL matches nothing, so the call
        // deletes no rows.
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Changes only the status of one message. A message already marked 'sent' keeps that status.
  @Override
  public Object updateMessageStatus(final String status, final String messageId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The messageStatus != 'sent' guard means a late or out-of-order status can never pull a
      // sent message back to another state. It also skips rows whose status is NULL, because NULL
      // != 'sent' is not true in SQL. Those rows stay NULL through this method.
      final String _sql = "UPDATE message_table SET messageStatus = ? WHERE messageId = ? and messageStatus != 'sent'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, status);
        }
        // Parameter 2 is the WHERE key. A null messageId matches no row.
        _argIndex = 2;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Replaces only the content column of one message. Unlike updateMessageStatus, there is no
  // status guard, so a sent message's content can still change.
  @Override
  public Object updateMessageContent(final String content, final String messageId,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // No row with this id means no change and no error.
      final String _sql = "UPDATE message_table SET content = ? WHERE messageId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (content == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, content);
        }
        _argIndex = 2;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets status and sequence number together for one message, in one statement inside a
  // transaction, so a reader never sees one changed without the other. This path has no 'sent'
  // guard and can move a sent message to any status.
  @Override
  public Object update(final String messageStatus, final Long sequenceNumber,
      final String messageId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Bind order is status, then sequenceNumber, then the messageId key.
      final String _sql = "UPDATE message_table SET messageStatus = ?, sequenceNumber = ? WHERE messageId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageStatus);
        }
        _argIndex = 2;
        // A null sequenceNumber clears the column to NULL rather than leaving the old value in
        // place.
        if (sequenceNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, sequenceNumber);
        }
        _argIndex = 3;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // One-shot page of a conversation, newest first by at. The result is a plain list with no
  // updates after it returns.
  @Override
  public Object getMessagesByPage(final String conversationId, final int limit, final int offset,
      final Continuation<? super List<Message>> $completion) {
    // LIMIT and OFFSET count rows in the at-descending order. With limit 20 and offset 40 the call
    // returns the 41st to 60th newest rows. Rows with equal at have no tie-breaker, so their
    // order, and which page they land on, is not fixed. at is written as text, and under text
    // comparison "9" sorts ahead of "10" in descending order. Only values of equal width and
    // format order by time.
    // Arguments are read-only and no transaction. The query sees whatever is committed when it
    // runs.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> queryMessagesByPage(this, conversationId, limit, offset, _connection), $completion);
  }

  static List<Message> queryMessagesByPage(final ChatDao_Impl dao, final String conversationId, final int limit,
      final int offset, final SQLiteConnection _connection) {
      final String _sql = "SELECT * FROM message_table WHERE conversationId = ?  ORDER BY at DESC LIMIT ? OFFSET ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationId);
        }
        _argIndex = 2;
        // SQLite treats a negative LIMIT as no limit, so limit -1 returns every remaining row.
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 3;
        // An offset past the last row yields an empty list, not an error.
        _stmt.bindLong(_argIndex, offset);
        // SELECT * leaves column order to the table, so each column is looked up by name. A
        // missing column throws before any row is read.
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTranslatedContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translatedContent");
        final int _columnIndexOfPrompts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompts");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfFromAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromAccountId");
        final int _columnIndexOfToAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toAccountId");
        final int _columnIndexOfOperatorUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorUserId");
        final int _columnIndexOfOperatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorType");
        final int _columnIndexOfMessagePayloadType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePayloadType");
        final int _columnIndexOfMessagePayloadContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePayloadContentType");
        final int _columnIndexOfCurrentStageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStageType");
        final int _columnIndexOfHelpdeskTicketId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "helpdeskTicketId");
        final int _columnIndexOfHelpdeskTicketStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "helpdeskTicketStatus");
        final int _columnIndexOfAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "at");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationId");
        final int _columnIndexOfMessageStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageStatus");
        final int _columnIndexOfSequenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequenceNumber");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        // An empty result returns an empty list, never null.
        final List<Message> _result = new ArrayList<Message>();
        // step returns false once the rows run out, which ends the loop after the last row.
        while (_stmt.step()) {
          final String _tmpMessageId;
          // isNull is checked before reading because SQLite returns 0 or empty values for NULL
          // cells. Checking first keeps a stored NULL distinct from zero or an empty string.
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpTranslatedContent;
          if (_stmt.isNull(_columnIndexOfTranslatedContent)) {
            _tmpTranslatedContent = null;
          } else {
            _tmpTranslatedContent = _stmt.getText(_columnIndexOfTranslatedContent);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPrompts)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPrompts);
          }
          // The converter receives the raw text, or null for a NULL cell, and its result is passed
          // to Message unchanged.
          final List<String> _tmpPrompts = dao.__converter.revert(_tmp);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpFromAccountId;
          if (_stmt.isNull(_columnIndexOfFromAccountId)) {
            _tmpFromAccountId = null;
          } else {
            _tmpFromAccountId = _stmt.getText(_columnIndexOfFromAccountId);
          }
          final String _tmpToAccountId;
          if (_stmt.isNull(_columnIndexOfToAccountId)) {
            _tmpToAccountId = null;
          } else {
            _tmpToAccountId = _stmt.getText(_columnIndexOfToAccountId);
          }
          final String _tmpOperatorUserId;
          if (_stmt.isNull(_columnIndexOfOperatorUserId)) {
            _tmpOperatorUserId = null;
          } else {
            _tmpOperatorUserId = _stmt.getText(_columnIndexOfOperatorUserId);
          }
          final String _tmpOperatorType;
          if (_stmt.isNull(_columnIndexOfOperatorType)) {
            _tmpOperatorType = null;
          } else {
            _tmpOperatorType = _stmt.getText(_columnIndexOfOperatorType);
          }
          final String _tmpMessagePayloadType;
          if (_stmt.isNull(_columnIndexOfMessagePayloadType)) {
            _tmpMessagePayloadType = null;
          } else {
            _tmpMessagePayloadType = _stmt.getText(_columnIndexOfMessagePayloadType);
          }
          final String _tmpMessagePayloadContentType;
          if (_stmt.isNull(_columnIndexOfMessagePayloadContentType)) {
            _tmpMessagePayloadContentType = null;
          } else {
            _tmpMessagePayloadContentType = _stmt.getText(_columnIndexOfMessagePayloadContentType);
          }
          final String _tmpCurrentStageType;
          if (_stmt.isNull(_columnIndexOfCurrentStageType)) {
            _tmpCurrentStageType = null;
          } else {
            _tmpCurrentStageType = _stmt.getText(_columnIndexOfCurrentStageType);
          }
          final String _tmpHelpdeskTicketId;
          if (_stmt.isNull(_columnIndexOfHelpdeskTicketId)) {
            _tmpHelpdeskTicketId = null;
          } else {
            _tmpHelpdeskTicketId = _stmt.getText(_columnIndexOfHelpdeskTicketId);
          }
          final String _tmpHelpdeskTicketStatus;
          if (_stmt.isNull(_columnIndexOfHelpdeskTicketStatus)) {
            _tmpHelpdeskTicketStatus = null;
          } else {
            _tmpHelpdeskTicketStatus = _stmt.getText(_columnIndexOfHelpdeskTicketStatus);
          }
          final String _tmpAt;
          if (_stmt.isNull(_columnIndexOfAt)) {
            _tmpAt = null;
          } else {
            _tmpAt = _stmt.getText(_columnIndexOfAt);
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpConversationId;
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId);
          }
          final String _tmpMessageStatus;
          if (_stmt.isNull(_columnIndexOfMessageStatus)) {
            _tmpMessageStatus = null;
          } else {
            _tmpMessageStatus = _stmt.getText(_columnIndexOfMessageStatus);
          }
          // Boxed so a NULL sequenceNumber comes back as null rather than 0.
          final Long _tmpSequenceNumber;
          if (_stmt.isNull(_columnIndexOfSequenceNumber)) {
            _tmpSequenceNumber = null;
          } else {
            _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber);
          }
          final String _tmpProjectId;
          if (_stmt.isNull(_columnIndexOfProjectId)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          // Constructor arguments follow Message's parameter order, not the column order of the
          // result set. Keep them aligned when fields change.
          _result.add(new Message(_tmpMessageId,_tmpType,_tmpContent,_tmpTranslatedContent,_tmpPrompts,_tmpDisplayName,_tmpFromAccountId,_tmpToAccountId,_tmpOperatorUserId,_tmpOperatorType,_tmpMessagePayloadType,_tmpMessagePayloadContentType,_tmpCurrentStageType,_tmpHelpdeskTicketId,_tmpHelpdeskTicketStatus,_tmpAt,_tmpAvatar,_tmpConversationId,_tmpMessageStatus,_tmpSequenceNumber,_tmpProjectId,_tmpUserId));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if a column lookup or a row read throws.
        _stmt.close();
      }
  }

  // Live list of all messages for one user. It emits a fresh full list after every committed
  // change to message_table.
  @Override
  public Flow<List<Message>> getAllMessage(final String userId) {
    // There is no ORDER BY, so the order of the emitted list is whatever SQLite returns and may
    // differ between emissions. A null userId matches no row and emits an empty list.
    final String _sql = "SELECT * FROM message_table WHERE  userId= ?";
    // The table array names the tables whose changes trigger a re-run. Any write to message_table
    // re-queries, even one that touches a different user's rows. The false argument means the
    // query runs without a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"message_table"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTranslatedContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translatedContent");
        final int _columnIndexOfPrompts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompts");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfFromAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromAccountId");
        final int _columnIndexOfToAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toAccountId");
        final int _columnIndexOfOperatorUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorUserId");
        final int _columnIndexOfOperatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorType");
        final int _columnIndexOfMessagePayloadType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePayloadType");
        final int _columnIndexOfMessagePayloadContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePayloadContentType");
        final int _columnIndexOfCurrentStageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStageType");
        final int _columnIndexOfHelpdeskTicketId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "helpdeskTicketId");
        final int _columnIndexOfHelpdeskTicketStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "helpdeskTicketStatus");
        final int _columnIndexOfAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "at");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationId");
        final int _columnIndexOfMessageStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageStatus");
        final int _columnIndexOfSequenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequenceNumber");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<Message> _result = new ArrayList<Message>();
        while (_stmt.step()) {
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpTranslatedContent;
          if (_stmt.isNull(_columnIndexOfTranslatedContent)) {
            _tmpTranslatedContent = null;
          } else {
            _tmpTranslatedContent = _stmt.getText(_columnIndexOfTranslatedContent);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPrompts)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPrompts);
          }
          final List<String> _tmpPrompts = __converter.revert(_tmp);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpFromAccountId;
          if (_stmt.isNull(_columnIndexOfFromAccountId)) {
            _tmpFromAccountId = null;
          } else {
            _tmpFromAccountId = _stmt.getText(_columnIndexOfFromAccountId);
          }
          final String _tmpToAccountId;
          if (_stmt.isNull(_columnIndexOfToAccountId)) {
            _tmpToAccountId = null;
          } else {
            _tmpToAccountId = _stmt.getText(_columnIndexOfToAccountId);
          }
          final String _tmpOperatorUserId;
          if (_stmt.isNull(_columnIndexOfOperatorUserId)) {
            _tmpOperatorUserId = null;
          } else {
            _tmpOperatorUserId = _stmt.getText(_columnIndexOfOperatorUserId);
          }
          final String _tmpOperatorType;
          if (_stmt.isNull(_columnIndexOfOperatorType)) {
            _tmpOperatorType = null;
          } else {
            _tmpOperatorType = _stmt.getText(_columnIndexOfOperatorType);
          }
          final String _tmpMessagePayloadType;
          if (_stmt.isNull(_columnIndexOfMessagePayloadType)) {
            _tmpMessagePayloadType = null;
          } else {
            _tmpMessagePayloadType = _stmt.getText(_columnIndexOfMessagePayloadType);
          }
          final String _tmpMessagePayloadContentType;
          if (_stmt.isNull(_columnIndexOfMessagePayloadContentType)) {
            _tmpMessagePayloadContentType = null;
          } else {
            _tmpMessagePayloadContentType = _stmt.getText(_columnIndexOfMessagePayloadContentType);
          }
          final String _tmpCurrentStageType;
          if (_stmt.isNull(_columnIndexOfCurrentStageType)) {
            _tmpCurrentStageType = null;
          } else {
            _tmpCurrentStageType = _stmt.getText(_columnIndexOfCurrentStageType);
          }
          final String _tmpHelpdeskTicketId;
          if (_stmt.isNull(_columnIndexOfHelpdeskTicketId)) {
            _tmpHelpdeskTicketId = null;
          } else {
            _tmpHelpdeskTicketId = _stmt.getText(_columnIndexOfHelpdeskTicketId);
          }
          final String _tmpHelpdeskTicketStatus;
          if (_stmt.isNull(_columnIndexOfHelpdeskTicketStatus)) {
            _tmpHelpdeskTicketStatus = null;
          } else {
            _tmpHelpdeskTicketStatus = _stmt.getText(_columnIndexOfHelpdeskTicketStatus);
          }
          final String _tmpAt;
          if (_stmt.isNull(_columnIndexOfAt)) {
            _tmpAt = null;
          } else {
            _tmpAt = _stmt.getText(_columnIndexOfAt);
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpConversationId;
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId);
          }
          final String _tmpMessageStatus;
          if (_stmt.isNull(_columnIndexOfMessageStatus)) {
            _tmpMessageStatus = null;
          } else {
            _tmpMessageStatus = _stmt.getText(_columnIndexOfMessageStatus);
          }
          final Long _tmpSequenceNumber;
          if (_stmt.isNull(_columnIndexOfSequenceNumber)) {
            _tmpSequenceNumber = null;
          } else {
            _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber);
          }
          final String _tmpProjectId;
          if (_stmt.isNull(_columnIndexOfProjectId)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.add(new Message(_tmpMessageId,_tmpType,_tmpContent,_tmpTranslatedContent,_tmpPrompts,_tmpDisplayName,_tmpFromAccountId,_tmpToAccountId,_tmpOperatorUserId,_tmpOperatorType,_tmpMessagePayloadType,_tmpMessagePayloadContentType,_tmpCurrentStageType,_tmpHelpdeskTicketId,_tmpHelpdeskTicketStatus,_tmpAt,_tmpAvatar,_tmpConversationId,_tmpMessageStatus,_tmpSequenceNumber,_tmpProjectId,_tmpUserId));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Live page of one conversation, newest first. Its limit and offset are fixed for the life of
  // the Flow, so they select a position in the order, not particular messages.
  @Override
  public Flow<List<Message>> getLatestPageMessages(final String conversationId, final int limit,
      final int offset) {
    // Same paging rule as getMessagesByPage. Each new message with a later at shifts every
    // existing row down by one, so for offset > 0 a message can move from this page to the next
    // one between emissions.
    // Re-runs whenever message_table changes. The SQL string is built once outside the block and
    // reused, while the statement is prepared again on each run.
    return FlowUtil.createFlow(__db, false, new String[] {"message_table"}, (_connection) -> queryLatestPageMessages(this, conversationId, limit, offset, _connection));
  }

  static List<Message> queryLatestPageMessages(final ChatDao_Impl dao, final String conversationId, final int limit,
      final int offset, final SQLiteConnection _connection) {
      final String _sql = "SELECT * FROM message_table WHERE conversationId = ? ORDER BY at DESC LIMIT ? OFFSET ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 3;
        // limit and offset are primitives and always bound. Only conversationId can be NULL, and a
        // NULL id yields an empty page.
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfTranslatedContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translatedContent");
        final int _columnIndexOfPrompts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompts");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfFromAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromAccountId");
        final int _columnIndexOfToAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toAccountId");
        final int _columnIndexOfOperatorUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorUserId");
        final int _columnIndexOfOperatorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operatorType");
        final int _columnIndexOfMessagePayloadType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePayloadType");
        final int _columnIndexOfMessagePayloadContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePayloadContentType");
        final int _columnIndexOfCurrentStageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentStageType");
        final int _columnIndexOfHelpdeskTicketId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "helpdeskTicketId");
        final int _columnIndexOfHelpdeskTicketStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "helpdeskTicketStatus");
        final int _columnIndexOfAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "at");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfConversationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationId");
        final int _columnIndexOfMessageStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageStatus");
        final int _columnIndexOfSequenceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequenceNumber");
        final int _columnIndexOfProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<Message> _result = new ArrayList<Message>();
        while (_stmt.step()) {
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpTranslatedContent;
          if (_stmt.isNull(_columnIndexOfTranslatedContent)) {
            _tmpTranslatedContent = null;
          } else {
            _tmpTranslatedContent = _stmt.getText(_columnIndexOfTranslatedContent);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPrompts)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPrompts);
          }
          final List<String> _tmpPrompts = dao.__converter.revert(_tmp);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpFromAccountId;
          if (_stmt.isNull(_columnIndexOfFromAccountId)) {
            _tmpFromAccountId = null;
          } else {
            _tmpFromAccountId = _stmt.getText(_columnIndexOfFromAccountId);
          }
          final String _tmpToAccountId;
          if (_stmt.isNull(_columnIndexOfToAccountId)) {
            _tmpToAccountId = null;
          } else {
            _tmpToAccountId = _stmt.getText(_columnIndexOfToAccountId);
          }
          final String _tmpOperatorUserId;
          if (_stmt.isNull(_columnIndexOfOperatorUserId)) {
            _tmpOperatorUserId = null;
          } else {
            _tmpOperatorUserId = _stmt.getText(_columnIndexOfOperatorUserId);
          }
          final String _tmpOperatorType;
          if (_stmt.isNull(_columnIndexOfOperatorType)) {
            _tmpOperatorType = null;
          } else {
            _tmpOperatorType = _stmt.getText(_columnIndexOfOperatorType);
          }
          final String _tmpMessagePayloadType;
          if (_stmt.isNull(_columnIndexOfMessagePayloadType)) {
            _tmpMessagePayloadType = null;
          } else {
            _tmpMessagePayloadType = _stmt.getText(_columnIndexOfMessagePayloadType);
          }
          final String _tmpMessagePayloadContentType;
          if (_stmt.isNull(_columnIndexOfMessagePayloadContentType)) {
            _tmpMessagePayloadContentType = null;
          } else {
            _tmpMessagePayloadContentType = _stmt.getText(_columnIndexOfMessagePayloadContentType);
          }
          final String _tmpCurrentStageType;
          if (_stmt.isNull(_columnIndexOfCurrentStageType)) {
            _tmpCurrentStageType = null;
          } else {
            _tmpCurrentStageType = _stmt.getText(_columnIndexOfCurrentStageType);
          }
          final String _tmpHelpdeskTicketId;
          if (_stmt.isNull(_columnIndexOfHelpdeskTicketId)) {
            _tmpHelpdeskTicketId = null;
          } else {
            _tmpHelpdeskTicketId = _stmt.getText(_columnIndexOfHelpdeskTicketId);
          }
          final String _tmpHelpdeskTicketStatus;
          if (_stmt.isNull(_columnIndexOfHelpdeskTicketStatus)) {
            _tmpHelpdeskTicketStatus = null;
          } else {
            _tmpHelpdeskTicketStatus = _stmt.getText(_columnIndexOfHelpdeskTicketStatus);
          }
          final String _tmpAt;
          if (_stmt.isNull(_columnIndexOfAt)) {
            _tmpAt = null;
          } else {
            _tmpAt = _stmt.getText(_columnIndexOfAt);
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpConversationId;
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null;
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId);
          }
          final String _tmpMessageStatus;
          if (_stmt.isNull(_columnIndexOfMessageStatus)) {
            _tmpMessageStatus = null;
          } else {
            _tmpMessageStatus = _stmt.getText(_columnIndexOfMessageStatus);
          }
          final Long _tmpSequenceNumber;
          if (_stmt.isNull(_columnIndexOfSequenceNumber)) {
            _tmpSequenceNumber = null;
          } else {
            _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber);
          }
          final String _tmpProjectId;
          if (_stmt.isNull(_columnIndexOfProjectId)) {
            _tmpProjectId = null;
          } else {
            _tmpProjectId = _stmt.getText(_columnIndexOfProjectId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.add(new Message(_tmpMessageId,_tmpType,_tmpContent,_tmpTranslatedContent,_tmpPrompts,_tmpDisplayName,_tmpFromAccountId,_tmpToAccountId,_tmpOperatorUserId,_tmpOperatorType,_tmpMessagePayloadType,_tmpMessagePayloadContentType,_tmpCurrentStageType,_tmpHelpdeskTicketId,_tmpHelpdeskTicketStatus,_tmpAt,_tmpAvatar,_tmpConversationId,_tmpMessageStatus,_tmpSequenceNumber,_tmpProjectId,_tmpUserId));
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  // Reports the converters the database would have to provide. None are needed because this class
  // constructs its Converter itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means building the database requires no converter instance from the caller.
    return Collections.emptyList();
  }
}
