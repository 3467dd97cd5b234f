/*
 * Runs the asset loader's loadApps as an executor task and passes the returned list, or a wrapped
 * exception, to a LoadAppAssetsCallback. Unlike the database tasks here, it gets both of its
 * dependencies through the constructor, so nothing needs injecting afterward.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;
import com.ralsarex.coachboardbasket.ui.more_apps.utils.MyAppsAssetLoader;

import java.util.List;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import threading.AppTaskExecutor;
import threading.TaskExecutor;

public class LoadAppAssets {
    private final AppTaskExecutor executor;
    private final MyAppsAssetLoader assetLoader;


    public LoadAppAssets(AppTaskExecutor executor, MyAppsAssetLoader assetLoader) {
        this.executor = executor;
        this.assetLoader = assetLoader;
    }

    /**
     * Returns the loader's list unchanged; the raw List type carries no element check.
     */
    private List loadAssets(){
        return assetLoader.loadApps();
    }

    public void load(LoadAppAssetsCallback callback){
        executor.execute(()->
            loadAssets()
        ,new TaskExecutor.Callback<List>(){

            @Override
            public void succeed(List result) {
                // The raw List from the task is passed on where the callback declares List<MyApp>.
                callback.onSuccess(result);
            }

            @Override
            public void fail(Exception exception) {
                // Any exception thrown by loadApps reaches the caller here, wrapped in an
                // ExceptionErrorResult.
                callback.onError(new ExceptionErrorResult(exception));
            }
        });
    }



    public interface LoadAppAssetsCallback{
        void onSuccess(List<MyApp> result);
        void onError(ErrorResult errorResult);
    }
}
