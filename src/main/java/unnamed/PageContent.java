/*
 * Plain data holder for a page: a Section used as the header plus a separate list of ContentItem
 * entries. Both stay null until set.
 */
package unnamed;

import java.util.ArrayList;

public class PageContent {
    private ArrayList<ContentItem> sections;

    private Section header;

    public ArrayList<ContentItem> getSections() {
        return sections;
    }

    public void setSections(ArrayList<ContentItem> sections) {
        this.sections = sections;
    }

    public Section getHeader() {
        return header;
    }

    public void setHeader(Section header) {
        this.header = header;
    }
}
