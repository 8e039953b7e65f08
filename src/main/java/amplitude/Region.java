package amplitude;

public enum Region {
    US,
    EU;

    private Region() {
    }
}
