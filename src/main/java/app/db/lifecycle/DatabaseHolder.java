package app.db.lifecycle;

public final class DatabaseHolder {
    public DatabaseConfig config = null;
}
