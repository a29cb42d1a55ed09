/*
 * Data holder for one playable entry with a type, display name, image, link and integer status.
 */
package unnamed;

public class PlayItem {
    /**
     * setType accepts any int; these are the named values.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    private int type;
    private String name;
    private String imageUrl;
    private String url;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Only status 1 counts as active; 0, negative or any other value does not.
     */
    public boolean isActive() {
        return status == 1;
    }
    /**
     * Sets status to 0, so isActive returns false until status is set to 1 again.
     */
    public void reset() {
        status = 0;
    }
}
