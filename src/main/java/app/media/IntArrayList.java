/*
 * Growable list of ints backed by an array that starts at 100 slots and doubles whenever it is
 * full.
 */
package app.media;

public class IntArrayList {
    private int[] items = new int[100];
    private int size = 0;

    private void grow() {
        int[] oldItems = this.items;
        this.items = new int[oldItems.length * 2];
        int i = 0;
        while (true) {
            if (i < oldItems.length) {
                this.items[i] = oldItems[i];
                i++;
            } else {
                return;
            }
        }
    }

    public void add(int value) {
        if (this.items.length == this.size) {
            grow();
            // After grow() the array has room, so this retry stores the value; the 101st add, for
            // example, grows capacity to 200.
            add(value);
            return;
        }
        this.items[this.size] = value;
        this.size++;
    }

    public void clear() {
        // Reallocates instead of zeroing the old array, so capacity returns to 100 after a clear.
        this.items = new int[100];
        this.size = 0;
    }

    public int[] toArray() {
        int[] result = new int[this.size];
        int i = 0;
        while (i < this.size) {
            result[i] = this.items[i];
            i++;
        }
        return result;
    }
}
