package unnamed;

public class FlagHolder {

    private final boolean enabled;

    public FlagHolder(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
