/*
 * Groups PlayItem entries under an integer type and answers whether the group is single-type or
 * contains an active item.
 */
package unnamed;

import java.util.List;

public class ItemGroup {
    private int type;
    private List<PlayItem> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PlayItem> getItems() {
        return items;
    }

    public void setItems(List<PlayItem> items) {
        this.items = items;
    }
    /**
     * The value 1 equals PlayItem.TYPE_SINGLE.
     */
    public boolean isSingle() {
        return type==1;
    }
    /**
     * Needs items set first; an empty list returns false.
     */
    public boolean hasActiveItem() {
        for (PlayItem loopItem : items) {
            if (loopItem.isActive()) {
                return true;
            }
        }
        return false;
    }
}
