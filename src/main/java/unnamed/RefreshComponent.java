package unnamed;

/** A part (header/footer) of a pull-to-refresh layout. */
public interface RefreshComponent {
}
