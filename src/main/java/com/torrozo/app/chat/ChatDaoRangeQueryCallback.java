/*
 * Single-argument callback that runs a ranged message query for key on the SQLiteConnection passed
 * to invoke. kind 0 calls queryMessagesByPage, and any other kind calls queryLatestPageMessages.
 * Both receive dao, key, start and end in that order, and invoke returns their result unchanged.
 */
package com.torrozo.app.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoRangeQueryCallback implements Function1 {
  public final ChatDao_Impl dao;

  public final String key;

  public final int start;

  public final int end;

  public final int kind;

  public ChatDaoRangeQueryCallback(ChatDao_Impl dao, String key, int start, int end, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.key = key;
    this.start = start;
    this.end = end;
  }
  @Override
  public final Object invoke(final Object _connection) {
    switch (kind) {
      case 0: {
        // This local holds end, which goes in as the fourth argument after start.
        int _argStart = end;
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        Object _result = ChatDao_Impl.queryMessagesByPage(dao, key, start, _argStart, _connection_1);
        return _result;
      }
      default: {
        int _argStart_1 = end;
        SQLiteConnection _connection_2 = (SQLiteConnection) _connection;
        Object _result_1 = ChatDao_Impl.queryLatestPageMessages(dao, key, start, _argStart_1, _connection_2);
        return _result_1;
      }
    }
  }
}
