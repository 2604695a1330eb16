package core.ui.widget.load.view;

/** A loader that removes its views itself when the page's view goes away. */
public interface ReleasableLoader {
	void release();
}
