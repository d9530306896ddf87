package barcode.result;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

/**
 * <p>
 * Implementations of this class can, given locations of finder patterns for a QR code in an
 * image, sample the right points in the image to reconstruct the QR code, accounting for
 * perspective distortion.
 * </p>
 */
public abstract class GridSampler {

  /**
   * Shared sampler returned by getInstance(); the field is public and mutable, so assigning it
   * changes the sampler for every later caller.
   */
  public static GridSampler instance = new DefaultGridSampler();

  /**
   * @return the current implementation of GridSampler
   */
  public static GridSampler getInstance() {
    return instance;
  }

  /**
   * Samples an image for a matrix of bits of the given dimensions. This is used to extract the
   * contents of a matrix code, like a QR code symbol.
   *
   * @param image the image to sample
   * @param dimensionX width of {@link BitMatrix} to sample from image
   * @param dimensionY height of {@link BitMatrix} to sample from image
   * @param p1ToX point 1 preimage X
   * @param p1ToY point 1 preimage Y
   * @param p2ToX point 2 preimage X
   * @param p2ToY point 2 preimage Y
   * @param p3ToX point 3 preimage X
   * @param p3ToY point 3 preimage Y
   * @param p4ToX point 4 preimage X
   * @param p4ToY point 4 preimage Y
   * @param p1FromX point 1 image X
   * @param p1FromY point 1 image Y
   * @param p2FromX point 2 image X
   * @param p2FromY point 2 image Y
   * @param p3FromX point 3 image X
   * @param p3FromY point 3 image Y
   * @param p4FromX point 4 image X
   * @param p4FromY point 4 image Y
   * @return {@link BitMatrix} representing a grid of points sampled from the image within a region
   *   defined by the "from" parameters
   */
  public abstract BitMatrix sampleGrid(BitMatrix image, 
                                       int dimensionX, 
                                       int dimensionY, 
                                       float p1ToX,
                                       float p1ToY,
                                       float p2ToX,
                                       float p2ToY,
                                       float p3ToX,
                                       float p3ToY,
                                       float p4ToX,
                                       float p4ToY,
                                       float p1FromX,
                                       float p1FromY,
                                       float p2FromX,
                                       float p2FromY,
                                       float p3FromX,
                                       float p3FromY,
                                       float p4FromX,
                                       float p4FromY) throws NotFoundException;

  /**
   * Same as sampleGrid, but takes a ready-made PerspectiveTransform instead of the four point
   * pairs.
   */
  public abstract BitMatrix sampleGridWithTransform(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws NotFoundException;

  /**
   * <p>Checks a set of points that have been transformed to sample points on an image against
   * the image's dimensions to see if the point are even within the image.</p>
   *
   * <p>This method will actually "nudge" the endpoints back onto the image if they are found to be
   * barely (less than 1 pixel) off the image.</p>
   *
   * <p>The method checks points from either end of the line until one is found
   * to be within the image.</p>
   *
   * @param image image into which the points should map
   * @param points actual points in x1,y1,...,xn,yn form
   * @throws NotFoundException if an endpoint is lies outside the image boundaries
   */
  public static void checkAndNudgePoints(BitMatrix image, float[] points) throws NotFoundException {
    int width = image.getWidth();
    int height = image.getHeight();
    // Check and nudge points from start until we see some that are OK:
    boolean nudged = true;
    // With an even length, offsets 0, 2, ... length-2 are all visited, so every x,y pair is
    // reachable from this end.
    int maxOffset = points.length - 1; // points.length must be even
    // Stops at the first pair that needed no nudge; pairs past it are not checked from this side.
    for (int offset = 0; offset < maxOffset && nudged; offset += 2) {
      // The cast truncates toward zero, so -0.5 becomes 0 and counts as inside, while -1.5 becomes
      // -1 and gets nudged.
      int x = (int) points[offset];
      int y = (int) points[offset + 1];
      // One pixel of slack: with width 100, x = 100.4 truncates to 100 and is pulled back to 99,
      // but x = 101.2 throws.
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.getNotFoundInstance();
      }
      nudged = false;
      if (x == -1) {
        points[offset] = 0.0f;
        nudged = true;
      } else if (x == width) {
        points[offset] = width - 1;
        nudged = true;
      }
      if (y == -1) {
        points[offset + 1] = 0.0f;
        nudged = true;
      } else if (y == height) {
        points[offset + 1] = height - 1;
        nudged = true;
      }
    }
    // Check and nudge points from end:
    nudged = true;
    // Second pass from the last pair with the same rule; pairs between the two stopping points are
    // never examined.
    for (int offset = points.length - 2; offset >= 0 && nudged; offset -= 2) {
      int x = (int) points[offset];
      int y = (int) points[offset + 1];
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.getNotFoundInstance();
      }
      nudged = false;
      if (x == -1) {
        points[offset] = 0.0f;
        nudged = true;
      } else if (x == width) {
        points[offset] = width - 1;
        nudged = true;
      }
      if (y == -1) {
        points[offset + 1] = 0.0f;
        nudged = true;
      } else if (y == height) {
        points[offset + 1] = height - 1;
        nudged = true;
      }
    }
  }

}
