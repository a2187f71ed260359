/*
 * Group header cell of the readings grid, carrying only a fixed title and type 0.
 */
package valrivan.utap.Enerji_Izleme.Olcumler.model;

public class HeaderItem implements Item {
    private final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String getItemTitle() {
        return title;
    }
}
