package valrivan.utap.Fonksiyon;

/** An image of the gallery picker: its path and whether it is picked. */
public class Galeri {
    public String sdcardPath;
    public boolean isSelected;
}
