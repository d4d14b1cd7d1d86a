package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/***
 * Saved state that carries an extra bundle per key next to the parent state.
 */
public class ExtendableSavedState extends AbsSavedState
{
    /**
     * Extra states by key
     */
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Reads the saved state from a parcel.
     */
    public ExtendableSavedState(Parcel src, ClassLoader classLoader)
    {
        // The parent state is read first, matching writeToParcel, which writes the parent state before the
        // count.
        super(src, classLoader);
        // Read order must mirror writeToParcel: count, key array, then bundle array.
        int size = src.readInt();
        String[] keys = new String[size];
        // The array length must equal the written length or Parcel throws.
        src.readStringArray(keys);
        Bundle[] bundle = new Bundle[size];


        src.readTypedArray(bundle, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);
        for (int c = 0; c < size; c++) {
            // Keys and bundles pair up by index.
            states.put(keys[c], bundle[c]);
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        /* Write the parent's state first */
        dest.writeParcelable(getSuperState(), flags);

        /* Split the states into keys and bundles for writing */
        int size = this.states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundle = new Bundle[size];
        // Filling both arrays at the same index keeps each key next to its bundle.
        for (int c = 0; c < size; c++) {
            keys[c] = states.keyAt(c);
            bundle[c] = states.valueAt(c);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(bundle, 0);
    }

    @Override
    public String toString()
    {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            // With no loader given, null is passed on to the parent state.
            return new ExtendableSavedState(parcel, null);
        }

        /**
         * @return new ExtendableSavedState[i]
         */
        @Override
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }


    };
}
