package com.branelor.chat.provider.repository.local;

import androidx.room.RoomDatabase;

import app.chat.dao.ChatDao;
import app.chat.dao.MessageListDao;
import app.chat.dao.ChatThreadDao;

public abstract class MessagesListDB extends RoomDatabase {
    public abstract MessageListDao messageListDao();
    public abstract ChatDao chatDao();
    public abstract ChatThreadDao chatThreadDao();
}
