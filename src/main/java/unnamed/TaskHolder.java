package unnamed;

public class TaskHolder {
    public PrimaryTask primaryTask;
    public SecondaryTask secondaryTask;

    public TaskHolder(PrimaryTask primaryTask) {
        this.primaryTask = primaryTask;
    }

    public TaskHolder(SecondaryTask secondaryTask) {
        this.secondaryTask = secondaryTask;
    }
}
