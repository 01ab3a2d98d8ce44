/*
 * Single-argument callback that performs one Message write on the SQLiteConnection passed to
 * invoke. kind selects the write: 0 passes the message to the DAO's update adapter, and any other
 * value passes it to the insert adapter. Both branches return kotlin.Unit.
 */
package com.torrozo.app.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoMessageCallback implements Function1 {
  public final ChatDao_Impl dao;

  public final Message message;

  public final int kind;

  public ChatDaoMessageCallback(ChatDao_Impl dao, Message message, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.message = message;
  }
  @Override
  public final Object invoke(final Object _connection) {
    switch (kind) {
      case 0: {
        Message _argMessage = message;
        // The argument arrives as Object and is cast, so invoke must be given a SQLiteConnection.
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        dao.__updateAdapterOfMessage.handle(_connection_1, _argMessage);
        Object _result = kotlin.Unit.INSTANCE;
        return _result;
      }
      default: {
        Message _argMessage_1 = message;
        SQLiteConnection _connection_2 = (SQLiteConnection) _connection;
        dao.__insertAdapterOfMessage.insert(_connection_2, _argMessage_1);
        Object _result_1 = kotlin.Unit.INSTANCE;
        return _result_1;
      }
    }
  }
}
