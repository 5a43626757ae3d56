/*
 * A fixed SymbolLayout with constant sizes, a row height of 156 for n up to 8 and 155 above, and
 * error level 10.
 */
package app.encoding;

public final class Pdf417Config extends SymbolLayout {
    public Pdf417Config() {
        super(1558, 620, 22, 22, 36, -1, 62, false);
    }
    
    @Override
    public final int rowHeight(final int n) {
        return (n <= 8) ? 156 : 155;
    }
    
    @Override
    public final int errorLevel() {
        return 10;
    }
}
