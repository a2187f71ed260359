/*
 * Parcelable pair of a photo's name and URL, so lists of photos can travel in Intent extras, as
 * DetailActivity reads them.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.os.Parcel;
import android.os.Parcelable;

/** A photo of an album: its name and its image URL. */
public class ImageModel implements Parcelable {
    String name, url;

    public ImageModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: name, then url. Changing one
     * order without the other swaps the values.
     */
    protected ImageModel(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    /**
     * Used by Android to rebuild ImageModel objects, and arrays of them, from a Parcel, for
     * example when getParcelableArrayListExtra is called.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
