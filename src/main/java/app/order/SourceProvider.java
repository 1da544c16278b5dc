package app.order;

/**
 * Implemented by objects that can hand out a data.Source.
 */
public interface SourceProvider {
	data.Source getSource();
}
