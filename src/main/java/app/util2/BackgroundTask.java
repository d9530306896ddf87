/*
 * Runs a three-step task: onPreExecute on the main thread, doInBackground on the shared disk pool,
 * then onPostExecute on the main thread with whatever doInBackground returned.
 */
package app.util2;

public abstract class BackgroundTask {

    public void execute2() {
        AppExecutors.getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                onPreExecute();
            }
        });
        // onPreExecute finishes first only when execute2 is called on the main thread. From
        // another thread it is posted, so it can run at the same time as, or after, doInBackground
        // starts.
        AppExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                final Object result = doInBackground();
                AppExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    public abstract Object doInBackground();

    public abstract void onPostExecute(Object obj);

    public abstract void onPreExecute();

}
