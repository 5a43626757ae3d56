/*
 * Accepts only names of the exact form analysis_log_, then digits, then .json:
 * analysis_log_42.json matches, analysis_log_.json does not. kind is stored but not read.
 */
package instrument;

import java.io.File;
import java.io.FilenameFilter;

/** File filters merged into one class; kind 0 picks the exception analysis reports. */
public final class ReportFileFilter implements FilenameFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^analysis_log_[0-9]+\\.json$");
    }
}
