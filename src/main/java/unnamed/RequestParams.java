package unnamed;

/** The content position a news fragment is loaded for: its id (the name is the tab's). */
public class RequestParams {
    public final String positionId;

    public RequestParams(String positionName, String positionId) {
        this.positionId = positionId;
    }
}
