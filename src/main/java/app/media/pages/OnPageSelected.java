package app.media.pages;


public final class OnPageSelected implements PagesEvent {
    public final int index;

    public OnPageSelected(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPageSelected)) return false;
        return this.index == ((OnPageSelected) other).index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    @Override
    public String toString() {
        return "OnPageSelected(index=" + this.index + ")";
    }
}
