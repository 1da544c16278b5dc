package app.order;

/**
 * Implemented by objects that can hand out a SupportSQLiteOpenHelper.
 */
public interface SourceProvider {
	androidx.sqlite.db.SupportSQLiteOpenHelper getSource();
}
