package app.base;

/**
 * Base of the screen presenters: holds the bound view from bindView until onDestroy.
 */
public class BasePresenter {

    private Object boundView;

    public void bindView(Object view) {
        boundView = view;
    }

    public void onDestroy() {
        boundView = null;
    }
}
