package unnamed;

/** EventBus event: the drama balance/tickets changed (posted by the web bridge), headers refresh. */
public class DramaEvent {
}
