package dorvovia.app1111.view.QuicklySearch;

/**
 * The region of the quick search's area map under the finger: the touch listener of the map
 * buttons sets tranNum (1 to 6: north, central, east, south, outer islands, overseas; 0 for none)
 * and the click listener opens that region's areas.
 */
public class MapButtonData {
    private int tranNum;

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }
}
