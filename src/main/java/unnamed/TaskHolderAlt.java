package unnamed;

public class TaskHolderAlt {
    public PrimaryTask primaryTask;
    public SecondaryTask secondaryTask;

    public TaskHolderAlt(PrimaryTask primaryTask) {
        this.primaryTask = primaryTask;
    }

    public TaskHolderAlt(SecondaryTask secondaryTask) {
        this.secondaryTask = secondaryTask;
    }
}
