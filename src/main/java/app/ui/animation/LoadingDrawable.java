/*
 * Draws three 2dp black strokes whose ends slide along prebuilt curves as a shared progress value
 * changes. The constructor builds six pairs of curves in a coordinate space that needs no scaling
 * at density 3, scales them by density/3, and groups two pairs per line into PathIndicator
 * objects. On each draw, every indicator maps progress onto its start pair and end pair through
 * PathMeasurePair.positionAt, writes the results into the drawable's shared startPoint and
 * endPoint arrays, then draws one straight line between them. Drawing is relative to the canvas
 * origin and does not read getBounds().
 */
package app.ui.animation;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;


public class LoadingDrawable extends Drawable {
  public final boolean animated = false;
  /**
   * One Paint for all three lines, so setAlpha and setColorFilter change them together.
   */
  public final Paint paint;
  /**
   * Half of the 2dp stroke, for example 2 px at density 2.
   */
  public final float halfStrokeWidth;
  /**
   * A fixed square used only for the intrinsic size and the mirror pivot.
   */
  public final Rect bounds;

  /**
   * Scratch arrays reused by every PathIndicator; each drawSegment overwrites them before its
   * drawLine, so segments must be drawn one after another.
   */
  public final float[] startPoint = {0, 0};
  public final float[] endPoint = {0, 0};
  // these are used for animation
  public float deltaX, deltaY, lineLength, trimStart, trimEnd;
  // the path that determines the indicator position over time
  public PathIndicator lineOne, lineTwo, lineThree;
  // raw progress
  public float progress;
  /**
   * When true, draw flips the canvas vertically about the intrinsic center; nothing in this class
   * sets it.
   */
  public boolean mirrored;

  public LoadingDrawable(Resources resources) {
    float density = resources.getDisplayMetrics().density;
    // Stroke width in pixels: 2dp, so 6 px at density 3.
    float sw = 2.F * density;
    halfStrokeWidth = sw / 2.F;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    paint.setStrokeCap(Paint.Cap.BUTT);

    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(sw);
    // 23.5dp truncated to int: 47 px at density 2, and 35 px at density 1.5, since 35.25 is cut to
    // 35.
    int size = (int) (23.5F * density);
    bounds = new Rect(0, 0, size, size);



    // lineOne's start curve: the first path goes from (5.042, 20) by relative offsets to about
    // (60.532, 17.235), where the second path begins, so the point moves without a jump at
    // progress 0.5.
    Path lineOneFirstPath = startPath(5.042F, 20);
    lineOneFirstPath.rCubicTo(8.125F, -16.317F, 39.753F, -27.851F, 55.49F, -2.765F);

    Path lineOneSecondPath = startPath(60.531F, 17.235F);
    lineOneSecondPath.rCubicTo(11.301F, 18.015F, -3.699F, 46.083F, -23.725F, 43.456F);

    // Scaling happens after both paths are built, so the relative offsets are scaled together with
    // the start points.
    scalePath(  lineOneFirstPath, density);
    scalePath( lineOneSecondPath, density);

    PathMeasurePair mPathLineOneMeasurePair =
            new PathMeasurePair(lineOneFirstPath, lineOneSecondPath);

    //lineTwo
    Path lineTwoFirstPath = startPath(64.959F, 20);
    lineTwoFirstPath.rCubicTo(4.457F, 16.75F, 1.512F, 37.982F, -22.557F, 42.699F);

    Path lineTwoSecondPath = startPath(42.402F, 62.699F);
    // cubicTo takes absolute coordinates, unlike the rCubicTo offsets around it; this curve ends
    // at (8.807, 32.823).
    lineTwoSecondPath.cubicTo(18.333F, 67.418F, 8.807F, 45.646F, 8.807F, 32.823F);

    scalePath(  lineTwoFirstPath, density);
    scalePath( lineTwoSecondPath, density);

    PathMeasurePair mPathLineTwoMeasurePair =
            new PathMeasurePair(lineTwoFirstPath, lineTwoSecondPath);

    // lineOne's start follows pair one and its end pair two; at progress 0 both lie at y=20, at x
    // 5.042 and 64.959, giving a horizontal line. lineTwo and lineThree start the same way at y=35
    // and y=50.
    lineOne = new PathIndicator(mPathLineOneMeasurePair, mPathLineTwoMeasurePair);

    // lineThree
    Path lineThreeFirstPath = startPath(5.042F, 35);
    // Absolute curve ending at (35, 6.791), exactly where the second path starts.
    lineThreeFirstPath.cubicTo(5.042F, 20.333F, 18.625F, 6.791F, 35, 6.791F);

    Path lineThreeSecondPath = startPath(35, 6.791F);
    lineThreeSecondPath.rCubicTo(16.083F, 0.000F, 26.853F, 16.702F, 26.853F, 28.209F);

    scalePath(  lineThreeFirstPath, density);
    scalePath( lineThreeSecondPath, density);

    PathMeasurePair mPathLineThreeMeasurePair =
            new PathMeasurePair(lineThreeFirstPath, lineThreeSecondPath);

    // lineFour
    Path lineFourFirstPath = startPath(64.959F, 35);
    lineFourFirstPath.rCubicTo(0.000F, 10.926F, -8.709F, 26.416F, -29.958F, 26.416F);

    Path lineFourSecondPath = startPath(35, 61.416F);
    lineFourSecondPath.rCubicTo(-7.500F, 0.000F, -23.946F, -8.211F, -23.946F, -26.416F);

    scalePath(  lineFourFirstPath, density);
    scalePath( lineFourSecondPath, density);

    PathMeasurePair mPathLineFourMeasurePair =
            new PathMeasurePair(lineFourFirstPath, lineFourSecondPath);

    lineTwo = new PathIndicator(mPathLineThreeMeasurePair, mPathLineFourMeasurePair);

    //lineFive
    Path lineFiveFirstPath = startPath(5.042F, 50);
    lineFiveFirstPath.cubicTo(2.500F, 43.312F, 0.013F, 26.546F, 9.475F, 17.346F);

    Path lineFiveSecondPath = startPath(9.475F, 17.346F);
    lineFiveSecondPath.rCubicTo(9.462F, -9.200F, 24.188F, -10.353F, 27.326F, -8.245F);


    scalePath(  lineFiveFirstPath, density);
    scalePath( lineFiveSecondPath, density);

    PathMeasurePair mPathLineFiveMeasurePair =
            new PathMeasurePair(lineFiveFirstPath, lineFiveSecondPath);


    //lineSix
    Path lineSixFirstPath = startPath(64.959F, 50);
    lineSixFirstPath.rCubicTo(-7.021F, 10.080F, -20.584F, 19.699F, -37.361F, 12.740F);

    Path lineSixSecondPath = startPath(27.598F, 62.699F);
    lineSixSecondPath.rCubicTo(-15.723F, -6.521F, -18.800F, -23.543F, -18.800F, -25.642F);

    scalePath(  lineSixFirstPath, density);
    scalePath( lineSixSecondPath, density);

    PathMeasurePair mPathLineSixMeasurePair =
            new PathMeasurePair(lineSixFirstPath, lineSixSecondPath);

    lineThree = new PathIndicator(mPathLineFiveMeasurePair, mPathLineSixMeasurePair);
  }

  /** A path that starts at (x, y). */
  public static Path startPath(float x, float y) {
    // Every path begins with a moveTo so that the relative rCubicTo calls have a known origin.
    Path path = new Path();
    path.moveTo(x, y);
    return path;
  }

  /**
   * Read by every drawSegment; it is meant to lie in 0..1, and distances beyond a path's ends are
   * pinned by PathMeasure.getPosTan.
   */
  public static float getProgress(LoadingDrawable v) {
    return v.progress;
  }

  public static void scalePath(Path path, float density) {
    // At density 3 the ratio would be 1, so the transform is skipped.
    if (density == 3F) {
      return;
    }
    Matrix matrix = new Matrix();
    // For example, at density 2 the ratio is about 0.667, and (64.959, 20) scales about the origin
    // to roughly (43.306, 13.333).
    float ratio = density / 3F;
    matrix.setScale(ratio, ratio, 0, 0);
    path.transform(matrix);
  }

  /**
   * Convenience class to store the full path (over all progress values) along with its PathMeasure
   * This helps by making sure we only need to instantiate the PathMeasure objects once.
   */
  public static class PathMeasurePair {
    /**
     * Measures and lengths are computed once here, so each draw only queries positions.
     */
    public final PathMeasure firstMeasure, secondMeasure;
    public final float firstLength, secondLength;

    public PathMeasurePair(Path firstPath, Path secondPath) {
      // forceClosed is false, so each length covers only the open curve, not a closing segment.
      firstMeasure = new PathMeasure(firstPath, false);
      secondMeasure = new PathMeasure(secondPath, false);
      firstLength = firstMeasure.getLength();
      secondLength = secondMeasure.getLength();
    }

    // the first half of the progress walks the first path, the second half the second one
    public static void positionAt(PathMeasurePair pair, float progress, float[] point) {
      // Progress 0.25 lands halfway along the first path, 0.75 halfway along the second, and
      // exactly 0.5 at the end of the first path.
      PathMeasure measure = progress > 0.5F ? pair.secondMeasure : pair.firstMeasure;
      float length = progress > 0.5F ? pair.secondLength : pair.firstLength;
      progress = 2 * (progress > 0.5F ? progress - 0.5F : progress);
      // Only the position is needed, so the tangent output is null.
      measure.getPosTan(length * progress, point, null);
    }
  }

  public  static float getHalfStrokeWidth(LoadingDrawable v) {
    return v.halfStrokeWidth;
  }

  public  static float getTrimEnd(LoadingDrawable v) {
    return v.trimEnd;
  }

  public  static float getTrimStart(LoadingDrawable v) {
    return v.trimStart;
  }

  @Override
  public void draw(Canvas canvas) {
    // Scaling y by -1 about half the intrinsic height swaps top and bottom; save and restore keep
    // the caller's canvas matrix intact.
    if (mirrored) {
      canvas.save();
      canvas.scale(1F, -1F, getIntrinsicWidth() / 2, getIntrinsicHeight() / 2);
    }
    // Order matters only because the calls share startPoint and endPoint; each one finishes its
    // line before the next overwrites them.
    PathIndicator.drawSegment(lineOne, canvas);
    PathIndicator.drawSegment(lineTwo, canvas);
    PathIndicator.drawSegment(lineThree, canvas);

    if (mirrored) {
      canvas.restore();
    }
  }

  @Override
  public int getIntrinsicHeight() {
    return bounds.height();
  }

  @Override
  public int getIntrinsicWidth() {
    return bounds.width();
  }


  @Override
  public void setAlpha(int i) {
    // The alpha, 0 to 255, goes to the shared paint, and invalidateSelf asks for a redraw.
    paint.setAlpha(i);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    // Always reported as translucent, whatever the alpha.
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * A non-static inner class, so it reaches the enclosing drawable's progress, points and paint
   * through owner().
   */
  public class PathIndicator {
    /**
     * first moves the line's start point and second moves its end point.
     */
    public final PathMeasurePair first, second;

    public PathIndicator(PathMeasurePair pathOne, PathMeasurePair pathTwo) {
      first = pathOne;
      second = pathTwo;
    }

    public static void drawSegment(PathIndicator indicator, Canvas canvas) {
      // Both ends use the same progress value, so they move along their curves together.
      PathMeasurePair.positionAt(indicator.first, getProgress(indicator.owner()), indicator.owner().startPoint);
      PathMeasurePair.positionAt(indicator.second, getProgress(indicator.owner()), indicator.owner().endPoint);

      if (indicator.owner().animated) {
        indicator.owner().deltaX = indicator.owner().endPoint[0] - indicator.owner().startPoint[0];
        indicator.owner().deltaY = indicator.owner().endPoint[1] - indicator.owner().startPoint[1];
        indicator.owner().lineLength = (float) Math.sqrt(
                indicator.owner().deltaX * indicator.owner().deltaX + indicator.owner().deltaY * indicator.owner().deltaY);

        // shorten both ends of the line by half the stroke width
        indicator.owner().trimStart =
                (indicator.owner().lineLength - getHalfStrokeWidth(indicator.owner())) / indicator.owner().lineLength;
        indicator.owner().trimEnd =
                getHalfStrokeWidth(indicator.owner()) / indicator.owner().lineLength;

        // update start and end accordingly
        indicator.owner().startPoint[0] =
                indicator.owner().endPoint[0] - getTrimStart(indicator.owner()) * indicator.owner().deltaX;
        indicator.owner().startPoint[1] =
                indicator.owner().endPoint[1] - getTrimStart(indicator.owner()) * indicator.owner().deltaY;
        indicator.owner().endPoint[0] =
                indicator.owner().endPoint[0] - getTrimEnd(indicator.owner()) * indicator.owner().deltaX;
        indicator.owner().endPoint[1] =
                indicator.owner().endPoint[1] - getTrimEnd(indicator.owner()) * indicator.owner().deltaY;
      }
      // A straight line is drawn between the two points; the curves only decide where the ends
      // travel.
      canvas.drawLine(indicator.owner().startPoint[0], indicator.owner().startPoint[1], indicator.owner().endPoint[0],
              indicator.owner().endPoint[1], indicator.owner().paint);
    }

    /**
     * Returns the enclosing LoadingDrawable whose shared state drawSegment reads and writes.
     */
    private  LoadingDrawable owner() {
      return LoadingDrawable.this;
    }
  }
}
