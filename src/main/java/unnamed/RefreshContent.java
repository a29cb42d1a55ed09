package unnamed;

/** The content part of a pull-to-refresh layout. */
public interface RefreshContent {
}
