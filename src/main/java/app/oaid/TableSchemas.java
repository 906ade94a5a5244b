package app.oaid;

import java.util.Collections;
import java.util.Map;

/**
 * A database table's schema: its name and the statement that creates it. A helper that keeps
 * every known table creates and drops them through all(), keyed by table name; this app defines
 * no such table, so all() is empty.
 */
public final class TableSchemas {
    private final String tableName;
    private final String createSql;

    public TableSchemas(String tableName, String createSql) {
        this.tableName = tableName;
        this.createSql = createSql;
    }

    public static Map<String, TableSchemas> all() {
        return Collections.emptyMap();
    }

    public String tableName() {
        return tableName;
    }

    /** The CREATE TABLE statement, or null for a table that is made elsewhere. */
    public String createSql() {
        return createSql;
    }
}
