package unnamed;

/** Listener of a pull-to-refresh layout's kernel. */
public interface KernelCallback {
}
