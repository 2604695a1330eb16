/*
 * Callbacks for load errors, loading on or off, empty results with a code, and clearing.
 */
package app.loader;

public interface LoadStateListener {
    void loadError(String msg);
    void loading(boolean isLoading);
    void loadNoData(int code, String msg);
    void loadRemoveAll();
}
