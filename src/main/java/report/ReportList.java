package report;

import java.util.ArrayList;

/** The parsed elements of a report array, in order. */
public final class ReportList<E> extends ArrayList<E> {
}
