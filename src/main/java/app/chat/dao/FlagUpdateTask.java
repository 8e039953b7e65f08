package app.chat.dao;

import kotlin.Unit;

import E3.I_2;
import E3.x_2;

import N3.j_2;

import java.util.concurrent.Callable;

public final class FlagUpdateTask implements Callable {
    // Selects which prepared update statement of the DAO this task runs.
    public final int variant;

    public FlagUpdateTask(ChatDao chatDao, boolean isReported, String messageFlagId, int variant) {
        this.variant = variant;
        this.chatDao = chatDao;
        this.isReported = isReported;
        this.messageFlagId = messageFlagId;
    }

    public final ChatDao chatDao;
    public final boolean isReported;
    public final String messageFlagId;

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                ChatDao chatDao = this.chatDao;
                I_2 resourceState = chatDao.readReceiptUpdateAdapter;
                x_2 roomDatabase = chatDao.database;
                j_2 statement = resourceState.a();
                statement.B(this.isReported ? 1L : 0L, 1);
                statement.m(2, this.messageFlagId);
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
            default: {
                ChatDao chatDao = this.chatDao;
                I_2 resourceState = chatDao.participantDeleteAdapter;
                x_2 roomDatabase = chatDao.database;
                j_2 statement = resourceState.a();
                statement.B(this.isReported ? 1L : 0L, 1);
                statement.m(2, this.messageFlagId);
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
    }
}
