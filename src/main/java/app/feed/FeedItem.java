/*
 * Serializable record of one feed entry: file name, title, link and description, each with a
 * getter and setter. The KEY_ constants hold the string names fileName, title, link and desc for
 * those four fields.
 */
package app.feed;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

public class FeedItem implements Serializable {
    private ClassNotFoundException parseError;
    private String fileName;
    private String title;
    private String link;
    /**
     * Read and written through getDesc and setDesc, the same short name KEY_DESC holds.
     */
    private String description;
    public Double rating;
    protected ByteArrayInputStream stream;
    public Process process;

    /**
     * Leaves every field null, so values must come from the setters.
     */
    public FeedItem() {
    }

    public static final String KEY_FILE_NAME = "fileName";

    public static final String KEY_TITLE = "title";

    public static final String KEY_LINK = "link";

    public static final String KEY_DESC = "desc";

    /**
     * The description is not set here and stays null until setDesc is called, which FeedFilter
     * treats as a field that never matches.
     */
    public FeedItem(String fileName, String title, String link) {
        this.fileName = fileName;
        this.title = title;
        this.link = link;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return description;
    }

    public void setDesc(String description) {
        this.description = description;
    }
}
