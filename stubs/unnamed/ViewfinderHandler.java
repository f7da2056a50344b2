package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Replacement for the ZXing Android client's ViewfinderResultPointCallback (source-only, not
 * served): hands the points where ZXing sees a code to the viewfinder.
 */
public class ViewfinderHandler implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public ViewfinderHandler(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
