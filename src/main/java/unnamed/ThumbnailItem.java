package unnamed;

/** A "thumb_" photo of a photoset, shown in the grid for the item whose title ends the same way. */
public class ThumbnailItem {
    public final String url;
    public final String name;

    public ThumbnailItem(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }
}
