package app.toggle;

/**
 * Listens for a ToggleView being switched on or off.
 */
public interface OnToggledListener {
}
