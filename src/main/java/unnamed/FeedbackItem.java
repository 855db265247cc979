/*
 * Plain holder of a feedback option's title, code and children. A leaf's children may be null or
 * empty, and FeedbackAdapter treats the two alike.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One negative-feedback option of an ad. An item with children opens them as a sub-list; a leaf
 * is handled by its code.
 */
public class FeedbackItem {
    public String title;
    public String code;
    public ArrayList<FeedbackItem> children;

    public FeedbackItem(String title, String code, ArrayList<FeedbackItem> children) {
        this.title = title;
        this.code = code;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<FeedbackItem> getChildren() {
        return children;
    }
}
