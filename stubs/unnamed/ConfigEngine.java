// Working replacement for the Firebase Realtime Database client's run loop (Repo): its tasks run off
// the main thread.
package unnamed;

public class ConfigEngine {

    public void schedule(Runnable task) {
        Thread thread = new Thread(task, "ConfigEngine");
        thread.setDaemon(true);
        thread.start();
    }
}
