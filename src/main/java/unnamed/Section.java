/*
 * Data holder for one titled group of ContentItem entries; PageContent uses it as its header.
 * Fields stay null until set.
 */
package unnamed;

import java.util.ArrayList;

public class Section {
    //分组标题
    private String title;
    //分组内容列表
    private ArrayList<ContentItem> items;

    public String getTitle() {
        return title;
    }

    public ArrayList<ContentItem> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<ContentItem> items) {
        this.items = items;
    }
}
