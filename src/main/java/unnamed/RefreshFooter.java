package unnamed;

/** The footer of a pull-to-refresh layout. */
public interface RefreshFooter extends RefreshInternal {
}
