// Stand-in for UMWeb of the UMeng share SDK (com.umeng.socialize.media): a web link to share, with
// its title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
