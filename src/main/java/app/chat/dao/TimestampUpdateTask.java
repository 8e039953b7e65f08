package app.chat.dao;

import kotlin.Unit;

import E3.I_2;
import E3.x_2;

import N3.j_2;

import java.util.concurrent.Callable;

public final class TimestampUpdateTask implements Callable {
    public final ChatDao chatDao;
    public final long timestamp;
    public final String threadId;

    public TimestampUpdateTask(ChatDao chatDao, long timestamp, String threadId) {
        this.chatDao = chatDao;
        this.timestamp = timestamp;
        this.threadId = threadId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ChatDao chatDao = this.chatDao;
        I_2 resourceState = chatDao.messageDeleteAdapter;
        x_2 roomDatabase = chatDao.database;
        j_2 statement = resourceState.a();
        statement.B(this.timestamp, 1);
        statement.m(2, this.threadId);
        try {
            roomDatabase.c();
            try {
                statement.h();
                roomDatabase.p();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.k();
            }
        } finally {
            resourceState.j(statement);
        }
    }
}
