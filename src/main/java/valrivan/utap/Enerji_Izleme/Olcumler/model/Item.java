package valrivan.utap.Enerji_Izleme.Olcumler.model;

/** A cell of the readings grid: type 0 is a group header, 1 a reading. */
public interface Item {
    int getItemType();

    String getItemTitle();
}
