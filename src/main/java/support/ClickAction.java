package support;

/**
 * Room's SimpleSQLiteQuery: an SQL text and the values bound to its placeholders.
 */
public final class ClickAction {
    public final String sql;
    public final Object[] bindArgs;

    public ClickAction(String sql) {
        this(sql, null);
    }

    public ClickAction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
