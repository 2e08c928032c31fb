package grid;

/**
 * Told when the all-apps list type is picked on the settings page. The type is "GRID_TYPE" or
 * "LIST_TYPE".
 */
public interface ListTypeChangeListener {
    void setListType(String listType);
}
