package unnamed;

/** The content position a news fragment is loaded for: its name and its id. */
public class RequestParams {
    public final String positionName;
    public final String positionId;

    public RequestParams(String positionName, String positionId) {
        this.positionName = positionName;
        this.positionId = positionId;
    }
}
