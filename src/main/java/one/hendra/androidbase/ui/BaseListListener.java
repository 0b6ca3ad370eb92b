/*
 * Callbacks for taps and long presses on a list item, given that item.
 */
package one.hendra.androidbase.ui;

public interface BaseListListener<T> {

    void onClick(T object);

    void onLongClick(T object);

}
