/*
 * Pairs a file name with its raw bytes; the array is kept as passed, so later changes to it show
 * through.
 */
package report;

/** A file attached to a report: its name and contents. */
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
