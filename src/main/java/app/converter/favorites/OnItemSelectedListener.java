package app.converter.favorites;

/**
 * Receives the item of the row that was tapped.
 */
public interface OnItemSelectedListener {
    void onItemSelected(FavoriteItem favoriteItem);
}
