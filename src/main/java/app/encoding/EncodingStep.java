/*
 * A single encoding step; it returns nothing, so it acts only by changing the shared context.
 */
package app.encoding;

public interface EncodingStep {
    void encode(EncoderContext context);
}
