/* Stand-in for JShare's ShareParams: what to share (type, title, text, link, image). */
package cn.jiguang.share.android.api;

public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imagePath;
    private String imageUrl;

    public void setShareType(int shareType) { this.shareType = shareType; }
    public int getShareType() { return shareType; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setUrl(String url) { this.url = url; }
    public String getUrl() { return url; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getImagePath() { return imagePath; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImageUrl() { return imageUrl; }
}
