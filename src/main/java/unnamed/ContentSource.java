package unnamed;

/** Source settings of a content (video/novel) page. */
public interface ContentSource {
}
