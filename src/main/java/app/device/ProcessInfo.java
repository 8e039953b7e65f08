package app.device;

/**
 * Represents process information including whether the current process is
 * the main application process.
 *
 * @property isMainProcess true if running in the main process context
 */
public final class ProcessInfo {

    public final boolean isMainProcess;

    public ProcessInfo(boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof ProcessInfo)) return false;
        ProcessInfo processInfo = (ProcessInfo) other;
        return this.isMainProcess == processInfo.isMainProcess;
    }

    @Override
    public final int hashCode() {
        // Only two hash values are possible, so equal instances always hash alike.
        return Boolean.valueOf(this.isMainProcess).hashCode();
    }

    @Override
    public final String toString() {
        return "ProcessInfo(isMainProcess=" + this.isMainProcess + ")";
    }
}
