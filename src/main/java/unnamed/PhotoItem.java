package unnamed;

/** One photo of a Flickr photoset: its title, its original's URL and whether it is on the device. */
public class PhotoItem {
    public String name;
    public String url;
    public boolean downloaded;

    public boolean isDownloaded() {
        return this.downloaded;
    }
}
