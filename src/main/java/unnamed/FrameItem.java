/*
 * A pair of drawable resource ids: the thumbnail shown in the strip, and the overlay or frame it
 * applies.
 */
package unnamed;

/**
 * A thumbnail and the full-size overlay or frame that it stands for.
 */
public class FrameItem {
    public int thumbRes;
    public int frameRes;

    public FrameItem(int thumbRes, int frameRes) {
        this.thumbRes = thumbRes;
        this.frameRes = frameRes;
    }
}
