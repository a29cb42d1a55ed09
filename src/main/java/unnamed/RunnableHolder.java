package unnamed;

public class RunnableHolder {
    public Runnable task;

    public RunnableHolder(Runnable runnable) {
        this.task = runnable;
    }
}
