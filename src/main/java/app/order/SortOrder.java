package app.order;

/**
 * Direction of a sort; ASC and DESC are the only two values.
 */
public enum SortOrder {
	/**
	 * Sort in ascending order.
	 */
	ASC,

	/**
	 * Sort in descending order
	 */
	DESC
}
