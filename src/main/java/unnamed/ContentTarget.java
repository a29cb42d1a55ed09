package unnamed;

/** Target settings of a content (video/novel) page. */
public interface ContentTarget {
}
