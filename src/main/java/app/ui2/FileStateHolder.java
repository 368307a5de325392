package app.ui2;

// Observable state for a file and an accompanying flag
public final class FileStateHolder {
    public final i1.i1_2 fileState;
    public final i1.i1_2 flagState;

    /**
     * Each state starts from its constructor argument. The flag state is built before the file
     * state.
     */
    public FileStateHolder(java.io.File file, boolean flag) {
        this.flagState = i1.b_2.x(flag);
        this.fileState = i1.b_2.x(file);
    }
}
