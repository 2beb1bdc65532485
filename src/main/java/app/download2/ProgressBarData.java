/*
 * Holds a progress value, starting at 0, for a fixed id, with value equality over both fields.
 */
package app.download2;

public final class ProgressBarData {
    public final int id;
    public float progress;

    public ProgressBarData(final int navigator) {
        id = navigator;
        progress = 0f;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressBarData)) {
            return false;
        }
        ProgressBarData other = (ProgressBarData)o;
        // Since progress is mutable and part of equals and hashCode, changing it alters the hash;
        // avoid changing it while the instance sits in a hash-based collection.
        return id == other.id && Float.compare(progress, other.progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(progress) + (Integer.hashCode(id) * 31);
    }

    @Override
    public final String toString() {
        return "ProgressBarData(id=" + id + ", progress=" + progress + ")";
    }
}
