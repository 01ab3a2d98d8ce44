/*
 * Single-argument callback that runs one static ChatDao_Impl operation on the SQLiteConnection
 * given to invoke and returns its result. The three-argument constructor carries two strings, for
 * kind 0 (runUpdateMessageContent) or kind 1 (runUpdateMessageStatus). The two-argument
 * constructor fixes kind to 2 and stores the DAO for queryAllMessage.
 */
package com.torrozo.app.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoQueryCallback implements Function1 {
  public final String argument;

  public final Object target;

  public final int kind;

  /**
   * Only kinds 0 and 1 fit this constructor. Any other kind reaches the default branch, whose cast
   * of target to ChatDao_Impl throws ClassCastException.
   */
  public ChatDaoQueryCallback(String argument, String target, int kind) {
    this.kind = kind;
    this.argument = argument;
    this.target = target;
  }

  public ChatDaoQueryCallback(ChatDao_Impl _this, String argument) {
    this.kind = 2;
    this.target = _this;
    this.argument = argument;
  }

  @Override
  public final Object invoke(final Object _connection) {
    switch (kind) {
      case 0: {
        String _argOperatorUserId = (String) target;
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Object _result = ChatDao_Impl.runUpdateMessageContent(argument, _argOperatorUserId, _connection_1);
        return _result;
      }
      case 1: {
        String _argOperatorUserId_1 = (String) target;
        SQLiteConnection _connection_2 = (SQLiteConnection) _connection;
        Object _result_1 = ChatDao_Impl.runUpdateMessageStatus(argument, _argOperatorUserId_1, _connection_2);
        return _result_1;
      }
      default: {
        ChatDao_Impl _this = (ChatDao_Impl) target;
        SQLiteConnection _connection_3 = (SQLiteConnection) _connection;
        Object _result_2 = ChatDao_Impl.queryAllMessage(_this, argument, _connection_3);
        return _result_2;
      }
    }
  }
}
