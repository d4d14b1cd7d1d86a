/*
 * Checks that ExtendableSavedState survives a parcel round trip. The test hand-writes a parcel in
 * the layout CREATOR reads: the parent state as a parcelable, the entry count, the key array, then
 * the typed Bundle array in the same order. It then writes the object back out and reads it again,
 * and the parent state and every key-to-bundle pairing must still be intact.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    private static ExtendableSavedState read(Parcel parcel) {
        // Rewinds to the start, since writing leaves the position at the end and reading from
        // there would find nothing.
        parcel.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelRoundTripKeepsParentStateAndEveryKeyWithItsBundle() {
        Parcel written = Parcel.obtain();
        written.writeParcelable(bundle("parent", 7), 0);
        // The count 3 must equal both array lengths, because keys and bundles are paired by index.
        written.writeInt(3);
        written.writeStringArray(new String[]{"a", "b", "c"});
        written.writeTypedArray(new Bundle[]{bundle("x", 1), bundle("y", 2), bundle("z", 3)}, 0);

        Parcel again = Parcel.obtain();
        read(written).writeToParcel(again, 0);
        ExtendableSavedState state = read(again);

        assertEquals(7, ((Bundle) state.getSuperState()).getInt("parent"));
        assertEquals(3, state.states.size());
        assertEquals(1, state.states.get("a").getInt("x"));
        assertEquals(2, state.states.get("b").getInt("y"));
        assertEquals(3, state.states.get("c").getInt("z"));
    }
}
